/*
 * Helpers that size and place ad views: detaching a view from its parent, turning dp sizes into
 * layout params, and building an image view that uses those params.
 */
package com.yk.e.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewUtils {

    public static void removeFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup, is left alone, so a second call
        // does nothing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 广告view的宽高，单位dp，0表示铺满宽度、高度自适应
     */
    public static ViewGroup.LayoutParams layoutParams(Context context, int width, int height) {
        // Example: (0, 50) gives MATCH_PARENT wide and dpToPx(context, 50) pixels high.
        return new ViewGroup.LayoutParams(
                width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : AppInstallUtil.dpToPx(context, width),
                height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : AppInstallUtil.dpToPx(context, height));
    }

    public static ImageView imageView(Context context, Bitmap bitmap, int width, int height) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        imageView.setLayoutParams(layoutParams(context, width, height));
        return imageView;
    }
}
