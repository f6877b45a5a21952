package com.telrolio.zywl.alarm;

public final class R$xml {
    private R$xml() {
    }

    /**
     * Ids of the XML configuration resources. This class only holds constants.
     */
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int network_security_config = 2132017155;
}
