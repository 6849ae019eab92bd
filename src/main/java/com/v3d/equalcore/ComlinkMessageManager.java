package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.message.EQMessageStatus;
import com.v3d.equalcore.internal.exception.EQEqualSQLException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.base.EQComlinkKpi;
import com.v3d.equalcore.internal.utils.EQManagerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class ComlinkMessageManager {

    /**
     * Instance of the message store : Save or get Messages from the DataBase
     */
    public final ComlinkMessageHandler messageStore;

    /**
     * Application context used to access the file caches
     */
    public final Context context;

    /**
     * Settings used to check the service state and the connectivity rules
     */
    public final RoamingConfig settings;

    /**
     * Class that handle the comlink messages requests.
     */
    public final MessageRequest dataSource;

    /**
     * Service configuration
     */
    public final KpiProviderHost serviceConfig;

    /**
     * Task execution handler
     */
    public final ThreadPoolExecutorExtended taskExecutor;

    /**
     * Looper to sync background tasks
     */
    public final Looper looper;

    // Equalcore broadcaster
    public final BroadcastSender broadcaster;

    /**
     * The message store uses the settings-store database from the DatabaseRegistry singleton,
     * which must be set up before this runs.
     */
    public ComlinkMessageManager(final Context context,
                                 final RoamingConfig settings,
                                 final MessageRequest dataSource,
                                 final KpiProviderHost serviceConfig,
                                 final ManagerRegistry managerHandler,
                                 final ThreadPoolExecutorExtended taskExecutor,
                                 final Looper looper,
                                 final BroadcastSender broadcaster) {

        this.context = context;
        this.settings = settings;
        this.dataSource = dataSource;
        this.serviceConfig = serviceConfig;
        this.taskExecutor = taskExecutor;
        this.looper = looper;
        this.broadcaster = broadcaster;
        /** instance of the messageStore to communicate with the data base */
        messageStore = new ComlinkMessageHandler(DatabaseRegistry.getInstance().getSettingsStore().getMessageStorage(), managerHandler);
    }

    /**
     * Returns the Future of the load task, or null when the service is disabled, the connectivity
     * rules reject the fetch, or a roaming or WiFi-mode error occurs. In each of those cases the
     * listener is told first, except when the rules simply return false: then the listener
     * receives nothing.
     */
    public Future fetchMessages(final boolean ignoreRules, final MessageListener listener) {


        /** Checking if Message service is enabled by user */
        if (!settings.isSecure()) {
            listener.onTechnicalError(new EQTechnicalException(8000, "Message service is disabled by the user"));
            return null;
        }

        /** 0 : Before launching the task, we should get stored messages */
        /** 1 : Store received messages to the data base if we have a non null result */
        /** 2 : Broadcast a new message list */
        try {
            /** 1 : Check connectivity parameters */
            if (ignoreRules || EQManagerUtils.checkConnectivity(
                    context,
                    serviceConfig,
                    settings.isFlag(),
                    settings.getRoamingMode())) {

                /** Create an empty identifier list in case there is a problem with database */
                final StringBuilder identifiers = new StringBuilder();
                // A database failure only logs a warning and sends an empty identifier string, so
                // the loader still runs.
                try {

                    /** Get all comlink identifiers from Database, adding stored identifiers together */
                    List<String> idlist = messageStore.getAllComlinkKpis();
                    if (!idlist.isEmpty()) {
                        // Every identifier, including the last, gets a trailing comma, e.g.
                        // "12,15,".
                        for (String id : idlist) {
                            identifiers.append(id).append(",");
                        }
                    } else {
                        identifiers.append("");
                    }
                } catch (EQEqualSQLException eQe) {
                    EQLog.w("V3D-EQ-COMLINK", eQe.getMessage());
                }

                /** 2 : Call a background task to load the comlink messages */
                ComlinkLoader loader = new ComlinkLoader(dataSource, identifiers.toString(), serviceConfig, looper, new ResultListener<ArrayList<EQComlinkKpi>>() {
                    @Override
                    public void onResult(ArrayList<EQComlinkKpi> data) {
                        // Saving messages stored in the temporary file
                        saveNewMessages();

                        if ((data == null) || (data.isEmpty())) {
                            listener.onNoNewMessages();
                        } else {
                            List<EQComlinkKpi> broadcastingMessages = new ArrayList<>();
                            /** -  Save all kpi to the message store */
                            for (EQComlinkKpi kpi : data) {
                                // Each received message is acknowledged through the store before
                                // the whole list is broadcast and handed to the listener.
                                messageStore.sendAckMessage(kpi);
                                broadcastingMessages.add(kpi);
                            }


                            /** - Broadcast a list of received kpi */
                            broadcastNewMessages(broadcastingMessages);

                            /** - Notify listener */
                            listener.onMessagesReceived(broadcastingMessages);
                        }
                    }

                    @Override
                    public void onError(EQTechnicalException e) {
                        listener.onTechnicalError(e);
                    }
                });
                return taskExecutor.submitWithCallback(loader, new ThreadPoolExecutorExtended.ErrorCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        EQLog.w("V3D-EQ-COMLINK", " task execution failed for reason : " + e);
                        // Task failures reach the listener as a technical error with code 0.
                        listener.onTechnicalError(new EQTechnicalException(0, e.getMessage()));
                    }
                });
            }
        } catch (EQManagerUtils.RoamingModeEnabledException eQe) {
            listener.onFunctionalError(eQe);
        } catch (EQManagerUtils.WiFiModeEnabledException wE) {
            listener.onFunctionalError(wE);
        }
        return null;
    }

    /**
     * Moves messages from the "com.v3d.eqcore.newMessages" cache file into the database, skipping
     * message IDs already stored. The file is deleted before inserting, so messages whose insert
     * fails are lost, not retried.
     */
    public final void saveNewMessages() {
        EQLog.v("V3D-EQ-COMLINK", "saveNewMessages");

        final Context applicationContext = context.getApplicationContext();
        /** We check if a file of new messages exists */
        if (FileCache.filesFileExists(applicationContext, "com.v3d.eqcore.newMessages")) {
            EQLog.d("V3D-EQ-COMLINK", "New Message File Found");
            /** Load the messages from the file */
            Object data = FileCache.loadCache(applicationContext, "com.v3d.eqcore.newMessages");
            ArrayList<EQComlinkKpi> messages;

            // Contents of any other type are discarded, but the file is still deleted.
            if ((data != null) && (data instanceof ArrayList<?>)) {
                messages = (ArrayList<EQComlinkKpi>) data;
            } else {
                EQLog.w("V3D-EQ-COMLINK", "Data retreived from file is not an ArrayList");
                messages = null;
            }

            /** Case Success : Clean up the file before inserting data into db */
            FileCache.deleteFilesFile(applicationContext, "com.v3d.eqcore.newMessages");

            try {
                /** Get all message identifiers stored in the DataBase */
                List<String> dbMessages = messageStore.getAllComlinkKpis();

                /** Clean up the message list if we have stored message in DB */
                if (messages != null) {
                    if (messages.size() == 0) {
                        EQLog.d("V3D-EQ-COMLINK", "No new messages in file");
                    }

                    /** We clone the list */
                    for (EQComlinkKpi kpi : ((ArrayList<EQComlinkKpi>) messages.clone())) {
                        if (!dbMessages.isEmpty()) {
                            /** Check if list already contains */
                            if (dbMessages.contains(String.valueOf(kpi.getComlinkKpiPart().getMessageID()))) {
                                EQLog.d("V3D-EQ-COMLINK", "Received Message with already stored ID => " + kpi.getComlinkKpiPart().getMessageID());
                                messages.remove(kpi);
                            }
                        } else {
                            EQLog.d("V3D-EQ-COMLINK", "No Messages previously stored in the database");
                        }
                    }
                } else {
                    EQLog.w("V3D-EQ-COMLINK", "Failed to get messages from temporary storage file");
                }
            } catch (EQEqualSQLException eQe) {
                // If reading the stored IDs fails, no duplicates are filtered and every message
                // from the file is inserted.
                EQLog.w("V3D-EQ-COMLINK", eQe.toString());
            }

            /** Save all messages that are not stored yet */
            if (messages != null && (!messages.isEmpty())) {
                for (EQComlinkKpi kpi : messages) {
                    try {
                        /** Store status as new */
                        kpi.getComlinkKpiPart().setReadStatus(EQMessageStatus.MESSAGE_NEW_STATUS.getKey());
                        messageStore.saveKpi(kpi);
                        // Reloading all identifiers after each insert is used only for the log
                        // line.
                        List<String> listPostInsert = messageStore.getAllComlinkKpis();

                        StringBuilder sb = new StringBuilder();
                        for (String val : listPostInsert) {
                            sb.append(val).append(",");
                        }
                        EQLog.v("V3D-EQ-COMLINK", "New Identifiers Aggregated String => " + sb.toString());
                    } catch (EQEqualSQLException e) {
                        EQLog.d("V3D-EQ-COMLINK", e.toString());
                    }
                }
            }

        } else {
            EQLog.d("V3D-EQ-COMLINK", "No new Messages to insert in DataBase");
        }

    }

    public final void broadcastNewMessages(List<EQComlinkKpi> kpiList) {
        // Broadcast the new messages
        broadcaster.sendBroadcastWithExtras(context,
                "com.v3d.equalone.ACTION_NEW_MESSAGES",
                new BundleBuilder()
                        .putList("com.v3d.eqcore.equalone.EXTRA_MESSAGES",new ArrayList<>(kpiList))
                        .getBundle());
    }
}
