/*
 * Callback contract for a message fetch, with one method each for new messages, no new messages,
 * and technical or functional failures.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.util.List;

/**
 * Message listener used to retrieve messages
 */
public interface MessageListener {

    void onMessagesReceived(List messages);

    void onNoNewMessages();

    void onTechnicalError(EQTechnicalException exception);

    void onFunctionalError(EQFunctionalException exception);
}
