// Stand-in for heaton Android-BLE's BleException.
package cn.com.heaton.blelibrary.ble.exception;

public class BleException extends RuntimeException {
    public BleException(String message) {
        super(message);
    }
}
