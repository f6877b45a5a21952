// Stand-in for the crash-report library's device info provider; the crash module only takes the instance.
package crash.report;

public final class DeviceInfoProvider {
    private static final DeviceInfoProvider instance = new DeviceInfoProvider();

    public static DeviceInfoProvider getInstance() {
        return instance;
    }
}
