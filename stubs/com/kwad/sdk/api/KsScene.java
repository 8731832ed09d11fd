// Stand-in for the KS ad SDK (an ad service, not rebuilt here): an ad request (position id and
// size).
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private final int width, height;

    KsScene(long posId, int width, int height) {
        this.posId = posId;
        this.width = width;
        this.height = height;
    }

    public long getPosId() {
        return posId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final long posId;
        private int width, height;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        // Ignored: this stand-in always answers with one ad.
        public Builder adNum(int adNum) {
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, width, height);
        }
    }
}
