// Stand-in for vivo's union SDK.
package com.vivo.unionsdk.open;

public interface OrderResultEventHandler {

    void process(OrderResultInfo info);
}
