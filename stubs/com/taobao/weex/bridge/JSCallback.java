// Stand-in for the uni-app / Weex runtime that loads the plug-in (a host program, not rebuilt
// here): delivers a module's result back to JS.
package com.taobao.weex.bridge;

/**
 * Weex's JSCallback also has invokeAndKeepAlive for repeated calls; this stub has only invoke.
 */
public interface JSCallback {
    void invoke(Object data);
}
