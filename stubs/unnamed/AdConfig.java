// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the configuration an ad is built with.
package unnamed;

import android.content.Context;

public final class AdConfig {
    public final Context context;
    public final AdRequestSpec request;
    public final String response;
    public final RequestConfiguration configuration;

    private AdConfig(Builder builder) {
        this.context = builder.context;
        this.request = builder.request;
        this.response = builder.response;
        this.configuration = builder.configuration;
    }

    public static final class Builder {
        private Context context;
        private AdRequestSpec request;
        private String response;
        private RequestConfiguration configuration;

        public Builder setContext(Context context) {
            this.context = context;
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
            this.configuration = configuration;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
