package com.v3d.equalcore;

import android.content.Context;
import android.database.Cursor;

import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.external.manager.message.EQMessageStatus;
import com.v3d.equalcore.internal.exception.EQEqualSQLException;

import java.util.concurrent.Callable;

/**
 * Message persistence facade. Each operation wraps its database work in a Callable and hands it to
 * callDbMethod under the "MESSAGE_MANAGER" group with its own operation name, so the inherited
 * caller decides how the work runs. Reads cast the returned Object to Cursor, and deletes discard
 * their result.
 */
public class MessageStore extends DbMethodCaller {

    public final MessageDatabase messageStore;

    public MessageStore(Context context,
                 ConnectionParams connectionParams,
                 ManagerHelper managerHelper,
                 MessageDatabase messageStore) {
        super(context, connectionParams, managerHelper);
        this.messageStore = messageStore;
    }

    public Cursor getMessages() {
        // The caller receives the Cursor and is responsible for closing it.
        return (Cursor) callDbMethod("MESSAGE_MANAGER", "GET_MESSAGES", new Callable<Object>() {
            @Override
            public Object call() {
                return messageStore.getAllMessages();
            }
        });

    }

    public void delete(final EQMessage message) {
        // A null message throws only when call() reads its id, not when the Callable is built.
        callDbMethod("MESSAGE_MANAGER", "DELETE", new Callable<Object>() {
            @Override
            public Object call() throws EQEqualSQLException {
                // This is the only operation here whose store call is declared to throw
                // EQEqualSQLException, which is why this call() alone declares it.
                return messageStore.deleteMessageById(message.getId());
            }
        });

    }

    public void deleteAllMessages() {
        callDbMethod("MESSAGE_MANAGER", "DELETE_ALL_MESSAGES", new Callable<Object>() {
            @Override
            public Object call() {
                return messageStore.deleteAllMessages();
            }
        });
    }

    public Cursor getMessagesByStatus(final EQMessageStatus eqMessageStatus) {
        return (Cursor) callDbMethod("MESSAGE_MANAGER", "GET_MESSAGES_WITH_FILTER", new Callable<Object>() {
            @Override
            public Object call() {
                // Unlike the other operations, this reads through the registry's settings store,
                // not the messageStore field.
                return DatabaseRegistry.getInstance().getSettingsStore().getMessageStorage().getMessagesWithStatus(eqMessageStatus);
            }
        });
    }
}
