// Stand-in for AppLovin MAX (com.applovin.mediation.MaxAdViewConfiguration).
package com.applovin.mediation;

public final class MaxAdViewConfiguration {
    public enum AdaptiveType { ANCHORED, INLINE, NONE }

    public final AdaptiveType adaptiveType;
    public final int adaptiveWidth;

    private MaxAdViewConfiguration(AdaptiveType adaptiveType, int adaptiveWidth) {
        this.adaptiveType = adaptiveType;
        this.adaptiveWidth = adaptiveWidth;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AdaptiveType adaptiveType = AdaptiveType.NONE;
        private int adaptiveWidth = -1;

        public Builder setAdaptiveType(AdaptiveType type) {
            adaptiveType = type;
            return this;
        }

        public Builder setAdaptiveWidth(int widthDp) {
            adaptiveWidth = widthDp;
            return this;
        }

        public MaxAdViewConfiguration build() {
            return new MaxAdViewConfiguration(adaptiveType, adaptiveWidth);
        }
    }
}
