/*
 * Gives the client side access to stored messages. Reads come from MessageStore as cursors and
 * become lists of at most 100 EQMessage objects, and deletions also go to the store. Refreshing
 * and marking a message as read go to MessageManagerClient instead.
 */
package com.v3d.equalcore.inpc.client.manager;

import android.database.Cursor;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.MessageManagerClient;
import com.v3d.equalcore.MessageStore;
import com.v3d.equalcore.external.manager.EQMessageManager;
import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.external.manager.message.EQMessageImp;
import com.v3d.equalcore.external.manager.message.EQMessageListener;
import com.v3d.equalcore.external.manager.message.EQMessageStatus;

import java.util.ArrayList;

public class MessageManagerProxy implements EQMessageManager, Availability {

    public MessageStore messageStore;
    public MessageManagerClient messageUpdater;

    public MessageManagerProxy(MessageStore messageStore, MessageManagerClient messageUpdater) {
        this.messageStore = messageStore;
        this.messageUpdater = messageUpdater;
    }

    /**
     * Build a {@link ArrayList<EQMessage>} from an {@link Cursor}.
     *
     * @param cursorToRead the cursor from which to build the array.
     * @return an {@link ArrayList<EQMessage>} from the cursor.
     */
    public ArrayList<EQMessage> buildMessageListFromCursor(Cursor cursorToRead) {
        // Returned even when the cursor is null or empty, so callers get an empty list rather than
        // null.
        ArrayList<EQMessage> resultArray = new ArrayList<EQMessage>();

        if (cursorToRead != null && cursorToRead.getCount() > 0) {

            // moveToNext runs before the position test, so only positions 0 to 99 are read. With
            // 150 rows, the move to position 100 succeeds, the test fails, and the list holds 100
            // messages. The cursor stays where the loop stopped and is not closed here.
            while (cursorToRead.moveToNext() &&
                    cursorToRead.getPosition() < 100) {
                resultArray.add(new EQMessageImp(cursorToRead));
            }
        }

        return resultArray;
    }

    @Override
    public void delete(EQMessage message) throws IllegalArgumentException {
        messageStore.delete(message);
    }

    @Override
    public void deleteAllMessages() {
        messageStore.deleteAllMessages();
    }

    @Override
    public ArrayList<EQMessage> getMessages() {
        ArrayList<EQMessage> result;
        Cursor cursor = messageStore.getMessages();
        result = buildMessageListFromCursor(cursor);
        // Closed here, after the list is built, because buildMessageListFromCursor leaves the
        // cursor open.
        cursor.close();
        return result;
    }

    @Override
    public void refresh(EQMessageListener listener) throws IllegalArgumentException {
        messageUpdater.refresh(listener);
    }

    @Override
    public void setReadMessage(EQMessage message) throws IllegalArgumentException {
        // Read status is changed through the updater, not through the message store.
        messageUpdater.setReadMessage(message);
    }

    @Override
    public ArrayList<EQMessage> getMessages(EQMessageStatus status) throws IllegalArgumentException {
        ArrayList<EQMessage> result;
        Cursor cursor = messageStore.getMessagesByStatus(status);
        result = buildMessageListFromCursor(cursor);
        cursor.close();
        return result;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
