/*
 * Runs once as a background thread under a named lock, first tidying stored SLA records, then
 * picking which stored crashes to upload. SLA rows older than seven days are removed and the rest
 * are saved again. If the remote strategy is synced and enabled, pending crashes are sorted into
 * ones to delete, ones to report as expired and ones to keep. Kept crashes whose app version
 * differs from the current one are deleted from t_cr. The remaining infos, cut to 20 if there are
 * more, go to the data manager's upload.
 */
package crash.report;

import android.database.Cursor;
import android.text.TextUtils;

import app.log.Logger;
import app.model.DeviceInfo;
import app.remote.RemoteStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// Uploads crash records stored locally
public final class LocalCrashUploader extends Thread
{
    public final CrashReportCore crashModule;

    public LocalCrashUploader(CrashReportCore reportCore)
    {
        super();
        crashModule = reportCore;
    }

    @Override
    public final void run()
    {
        // All of the work below runs only when the named lock is obtained; the lock is released at
        // the end of this branch.
        if (CrashUtils.tryLock(crashModule.context, "local_crash_lock"))
        {
            final SlaStore slaStore = SlaStore.InstanceHolder.instance;
            final String[] fields = {"_id", "_tm", "_dt"};
            List<SlaStore.SlaRecord> localSlaRecords = null;
            // Loads the stored SLA rows, with their id, time and data, from t_sla.
            Cursor cursor = LocalDatabase.getInstance().query("t_sla", fields, null, "_tm", "30");
            if (cursor != null)
            {
                // An empty cursor is closed at once and the list stays null, which leads to the
                // "null" log below.
                if (cursor.getCount() > 0)
                {
                    localSlaRecords = new ArrayList<>();
                    // A failure while reading ends the loop but keeps the rows already read, and
                    // the finally block closes the cursor either way.
                    try
                    {
                        while (cursor.moveToNext())
                        {
                            SlaStore.SlaRecord slaRecord = new SlaStore.SlaRecord();
                            slaRecord.id = cursor.getString(cursor.getColumnIndex("_id"));
                            slaRecord.time = cursor.getLong(cursor.getColumnIndex("_tm"));
                            slaRecord.data = cursor.getString(cursor.getColumnIndex("_dt"));
                            Logger.info(slaRecord.toString());
                            localSlaRecords.add(slaRecord);
                        }
                    }
                    catch (Throwable th)
                    {
                        Logger.error(th);
                    }
                    finally
                    {
                        cursor.close();
                    }

                }
                else
                {
                    cursor.close();
                }

            }

            if (localSlaRecords != null && !localSlaRecords.isEmpty())
            {
                Logger.info("sla load local data list size:%s", localSlaRecords.size());
                Iterator<SlaStore.SlaRecord> iterator = localSlaRecords.iterator();
                ArrayList<SlaStore.SlaRecord> expiredRecords = new ArrayList<>();
                while (iterator.hasNext())
                {
                    SlaStore.SlaRecord slaRecord = iterator.next();
                    // 604800000 ms is seven days, so a record taken eight days ago is moved to the
                    // expired list and dropped from the list that is saved.
                    if (slaRecord.time < (CrashUtils.currentTime() - 604800000L))
                    {
                        Logger.info("sla local data is expired:%s", slaRecord.data);
                        expiredRecords.add(slaRecord);
                        iterator.remove();
                    }
                }
                SlaStore.removeExpired(expiredRecords);
                slaStore.save(localSlaRecords);
            }
            else
            {
                Logger.info("sla local data is null");
            }

            int reportFlag = CrashDataManager.reportFlag;
            RemoteStrategy remoteStrategy = StrategyCenter.getInstance().getRemoteStrategy();
            List<DeviceInfo> deviceInfos = null;
            // Without a synced, enabled remote strategy deviceInfos stays null, so nothing is
            // deleted or uploaded on this run.
            if (remoteStrategy == null)
            {
                Logger.warn("have not synced remote!");
            }
            else if (!remoteStrategy.enabled)
            {
                Logger.warn("Crashreport remote closed, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
                Logger.notice("[init] WARNING! Crashreport closed by server, please check your APP ID correct and Version available, then uninstall and reinstall your app.");
            }
            else
            {
                // Two clocks are used: the seven-day expiry is checked against
                // CrashUtils.currentTime, the one-day checks against the system clock.
                long currentTime = System.currentTimeMillis();
                long serverTime = CrashUtils.currentTime();
                List<PendingCrash> pendingCrashes = CrashDataManager.loadPendingCrashes();
                Logger.info("Size of crash list loaded from DB: %s", pendingCrashes.size());
                if (pendingCrashes.size() > 0)
                {
                    ArrayList<PendingCrash> crashesToDelete = new ArrayList<>();
                    ArrayList<PendingCrash> expiredCrashes = new ArrayList<>();
                    // Crashes chosen by collectStale are marked for deletion first and taken out
                    // before the time checks run.
                    crashesToDelete.addAll(CrashDataManager.collectStale(pendingCrashes));
                    pendingCrashes.removeAll(crashesToDelete);

                    // Separate crashes into categories based on time
                    Iterator<PendingCrash> crashIterator = pendingCrashes.iterator();
                    while (crashIterator.hasNext())
                    {
                        PendingCrash pendingCrash = crashIterator.next();
                        // A crash more than seven days old is deleted and also reported as expired
                        // below.
                        if (pendingCrash.time < serverTime - 604800000L)
                        {
                            expiredCrashes.add(pendingCrash);
                            crashIterator.remove();
                            crashesToDelete.add(pendingCrash);
                        }
                        else if (pendingCrash.reported)
                        {
                            // A reported crash older than one day (86400000 ms) is deleted unless
                            // it is retained; a reported crash from the last day stays in the
                            // database but is left out of this upload.
                            if (pendingCrash.time < currentTime - 86400000L)
                            {
                                if (!pendingCrash.retained)
                                {
                                    crashIterator.remove();
                                    crashesToDelete.add(pendingCrash);
                                }
                            }
                            else
                            {
                                crashIterator.remove();
                            }
                        }
                        else if (pendingCrash.retryCount >= 3L && pendingCrash.time < currentTime - 86400000L)
                        {
                            // An unreported crash is deleted once it has been retried three or
                            // more times and is over a day old; every other unreported crash stays
                            // in the list for upload.
                            crashIterator.remove();
                            crashesToDelete.add(pendingCrash);
                        }
                    }

                    // Report expired crashes
                    List<DeviceInfo> expiredDeviceInfos = CrashDataManager.queryInfos(expiredCrashes);
                    if (expiredDeviceInfos != null && !expiredDeviceInfos.isEmpty())
                    {
                        ArrayList<SlaStore.SlaReport> slaReports = new ArrayList<>();
                        for (DeviceInfo deviceInfo : expiredDeviceInfos)
                        {
                            String eventType = CrashDataManager.eventTypeMap.get(deviceInfo.crashType);
                            // Crash types with no mapped event type produce no expired report.
                            if (!TextUtils.isEmpty(eventType))
                            {
                                Logger.info("find expired data,crashId:%s eventType:%s", deviceInfo.crashId, eventType);
                                // Each expired crash is reported with false, 0 and the reason
                                // "expired".
                                slaReports.add(new SlaStore.SlaReport(deviceInfo.crashId, eventType, deviceInfo.crashTime, false, 0L, "expired", null));
                            }
                        }
                        SlaStore.InstanceHolder.instance.report(slaReports);
                    }

                    // Delete the crashes
                    if (crashesToDelete.size() > 0)
                    {
                        CrashDataManager.deleteCrashes(crashesToDelete);
                    }

                    // Delete crashes with different app version
                    ArrayList<DeviceInfo> versionMismatchList = new ArrayList<>();
                    // Infos are loaded only for the crashes still in the list after the sorting
                    // above.
                    deviceInfos = CrashDataManager.queryInfos(pendingCrashes);
                    if (deviceInfos != null && deviceInfos.size() > 0)
                    {
                        String currentAppVersion = StrategyManager.getInstance().appVersion;
                        Iterator<DeviceInfo> infoIterator = deviceInfos.iterator();
                        while (infoIterator.hasNext())
                        {
                            DeviceInfo deviceInfo = infoIterator.next();
                            // A crash saved under a different app version leaves the upload list and
                            // is deleted from t_cr.
                            if (!currentAppVersion.equals(deviceInfo.appVersion))
                            {
                                infoIterator.remove();
                                versionMismatchList.add(deviceInfo);
                            }
                        }
                    }
                    if (versionMismatchList.size() > 0)
                    {
                        try
                        {
                            int infos_size = versionMismatchList.size();
                            if (infos_size != 0)
                            {
                                StringBuilder where_builder = new StringBuilder();
                                for (DeviceInfo info: versionMismatchList)
                                {
                                    // Each crash adds " or _id = <id>". For two crashes
                                    // with id 5 and 7 this gives " or _id = 5 or _id = 7".
                                    where_builder.append(" or _id = ");
                                    where_builder.append(info.id);
                                }
                                String where = where_builder.toString();
                                // Cutting the first four characters removes the leading " or ", so
                                // " or _id = 5 or _id = 7" becomes "_id = 5 or _id = 7".
                                if (where.length() > 0)
                                    where = where.substring(4);
                                where_builder.setLength(0);
                                int result = LocalDatabase.getInstance().delete("t_cr", where, null, null);
                                Logger.info("deleted %s data %d", "t_cr", result);
                            }
                        }
                        catch (Throwable th)
                        {
                            // A failure in the delete is passed to the logger first and printed
                            // only when the logger does not take it.
                            if (!Logger.handled(th))
                            {
                                th.printStackTrace();
                            }
                        }
                    }
                }
            }

            if (deviceInfos != null && deviceInfos.size() > 0)
            {
                Logger.info("Size of crash list: %s", deviceInfos.size());
                int deviceInfoListSize = deviceInfos.size();
                // With more than 20 crashes, the list is sorted by DeviceInfo's natural order and
                // the 20 that sort last are kept, last first; with 25 crashes this takes indices
                // 24 down to 5.
                if (deviceInfoListSize > 20L)
                {
                    ArrayList<DeviceInfo> newestCrashes = new ArrayList<>();
                    Collections.sort(deviceInfos);
                    int index = 0;
                    while (index < 20L)
                    {
                        newestCrashes.add(deviceInfos.get(deviceInfoListSize - 1 - index));
                        ++index;
                    }
                    deviceInfos = newestCrashes;
                }

                crashModule.crashDataManager.uploadCrashes(deviceInfos, 0L, false, false, false);
            }
            else
            {
                Logger.info("no crash need to be uploaded at this start");
            }

            // Releases the lock taken at the start so that a later run can take it.
            CrashUtils.unlock(crashModule.context, "local_crash_lock");
        }
        else
        {
            Logger.info("Failed to lock file for uploading local crash.");
        }
    }
}
