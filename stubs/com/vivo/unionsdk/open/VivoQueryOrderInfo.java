// Stand-in for vivo's union SDK.
package com.vivo.unionsdk.open;

public class VivoQueryOrderInfo {

    String cpOrderNumber;
    String orderNumber;
    String orderAmount;

    public static class Builder {

        private final VivoQueryOrderInfo info = new VivoQueryOrderInfo();

        /**
         * Drops the signature, as appId and cpId drop theirs; vivo's builder keeps them for the
         * query.
         */
        public Builder(String signature) {
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder cpId(String cpId) {
            return this;
        }

        public Builder cpOrderNumber(String cpOrderNumber) {
            info.cpOrderNumber = cpOrderNumber;
            return this;
        }

        public Builder orderNumber(String orderNumber) {
            info.orderNumber = orderNumber;
            return this;
        }

        public Builder orderAmount(String orderAmount) {
            info.orderAmount = orderAmount;
            return this;
        }

        public VivoQueryOrderInfo build() {
            return info;
        }
    }
}
