// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the configuration an ad is built with.
package unnamed;

import android.content.Context;

public final class AdConfig {
    public final AdRequestSpec request;
    public final String response;

    private AdConfig(Builder builder) {
        this.request = builder.request;
        this.response = builder.response;
    }

    public static final class Builder {
        private AdRequestSpec request;
        private String response;

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setRequest(AdRequestSpec request) {
            this.request = request;
            return this;
        }

        public Builder setResponse(String response) {
            this.response = response;
            return this;
        }

        public Builder setConfiguration(RequestConfiguration configuration) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
