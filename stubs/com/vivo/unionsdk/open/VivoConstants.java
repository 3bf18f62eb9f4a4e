// Stand-in for vivo's union SDK.
package com.vivo.unionsdk.open;

public class VivoConstants {

    public enum JumpType {
        FORUM
    }
}
