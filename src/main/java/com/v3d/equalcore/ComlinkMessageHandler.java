/*
 * Tracks delivery and reading of Comlink messages stored through MessageDatabase. saveKpi inserts
 * a received message. sendAckMessage marks its part as new, and sendReadMessage marks a new or
 * unread part as read; both then hand off to sendToken. sendToken sets the part's receipt type and
 * reception status from the status key, writes read receipts back to the database, and dispatches
 * the KPI with an isResult=false bundle through KpiEnvelopeHandler to the ManagerRegistry.
 * handleMessage handles an opened message: it loads the stored KPI by message id and passes it
 * through sendReadMessage.
 */
package com.v3d.equalcore;

import android.os.Bundle;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.message.EQMessage;
import com.v3d.equalcore.external.manager.message.EQMessageStatus;
import com.v3d.equalcore.internal.exception.EQEqualSQLException;
import com.v3d.equalcore.internal.kpi.base.EQComlinkKpi;
import com.v3d.equalcore.internal.kpi.part.EQComlinkKpiPart;

import java.util.List;

public class ComlinkMessageHandler
{
  public final MessageDatabase database;
  public final ManagerRegistry sender;
  
  public ComlinkMessageHandler(MessageDatabase paramMessageDatabase, ManagerRegistry paramManagerRegistry)
  {
    database = paramMessageDatabase;
    sender = paramManagerRegistry;
  }
  
  /**
   * Only a part whose read status is the new or not-read key is changed. A part that is already
   * read, or missing, is only logged, so opening a message again sends no second read token.
   */
  public final void sendReadMessage(EQComlinkKpi paramEQComlinkKpi)
  {
    EQLog.v("V3D-EQ-COMLINK", "sendReadMessage()");
    EQComlinkKpiPart localEQComlinkKpiPart = paramEQComlinkKpi.getComlinkKpiPart();
    if ((localEQComlinkKpiPart != null) && ((localEQComlinkKpiPart.getReadStatus() == EQMessageStatus.MESSAGE_NEW_STATUS.getKey()) || (localEQComlinkKpiPart.getReadStatus() == EQMessageStatus.MESSAGE_NOT_READ_STATUS.getKey()))) {
      EQMessageStatus localEQMessageStatus = EQMessageStatus.MESSAGE_READ_STATUS;
      localEQComlinkKpiPart.setReadStatus(localEQMessageStatus.getKey());
      sendToken(paramEQComlinkKpi, localEQMessageStatus.getKey());
    } else {
      EQLog.d("V3D-EQ-COMLINK", "Opened Message is Null");
    }
  }
  
  /**
   * Expects a non-null Comlink part, which both callers check first. A nonzero status gives a READ
   * receipt with reception status 200 and the read key, saved with updateMessage. Zero gives an
   * ACK with 100 and no database write. A failed update is only logged, so the envelope is still
   * dispatched.
   */
  public final void sendToken(EQComlinkKpi paramEQComlinkKpi, int paramInt)
  {
    paramEQComlinkKpi.getComlinkKpiPart().setMessageID(paramEQComlinkKpi.getComlinkKpiPart().getMessageID());
    EQLog.d("V3D-EQ-COMLINK", "send Token for message ID = " + paramEQComlinkKpi.getMessageId() + ", status = " + paramInt);
    if (paramInt != 0)
    {
      paramEQComlinkKpi.getComlinkKpiPart().setReceiptType("READ");
      paramEQComlinkKpi.getComlinkKpiPart().setReceptionKPIStatus(200);
      paramEQComlinkKpi.getComlinkKpiPart().setReadStatus(EQMessageStatus.MESSAGE_READ_STATUS.getKey());
      try
      {
        this.database.updateMessage(paramEQComlinkKpi);
      }
      catch (EQEqualSQLException localEQEqualSQLException)
      {
        EQLog.w("V3D-EQ-COMLINK", localEQEqualSQLException.toString());
      }
    }
    else
    {
      paramEQComlinkKpi.getComlinkKpiPart().setReceiptType("ACK");
      paramEQComlinkKpi.getComlinkKpiPart().setReceptionKPIStatus(100);
    }
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("isResult", Boolean.FALSE);
    KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(paramEQComlinkKpi, localBundle), this.sender);
  }
  
  public List getAllComlinkKpis()
    throws EQEqualSQLException
  {
    return this.database.getMessageIds();
  }
  
  /**
   * The stored part is moved into a fresh SLM KPI whose scenario and session ids are both the
   * current time in milliseconds. An unknown message id does nothing, and SQL errors are logged
   * rather than thrown.
   */
  public void handleMessage(EQMessage paramEQMessage)
  {
    try
    {
      EQComlinkKpi localStoredKpi = this.database.getMessage(paramEQMessage.getMessageId());
      if (localStoredKpi != null)
      {
        long l = System.currentTimeMillis();
        EQComlinkKpi localEQComlinkKpi = new EQComlinkKpi(EQServiceMode.SLM);
        localEQComlinkKpi.setScenarioId(l);
        localEQComlinkKpi.setSessionId(l);
        localEQComlinkKpi.setComlinkKpiPart(localStoredKpi.getComlinkKpiPart());
        sendReadMessage(localEQComlinkKpi);
      }
    }
    catch (EQEqualSQLException localEQEqualSQLException)
    {
      EQLog.e("V3D-EQ-COMLINK", localEQEqualSQLException.getMessage());
    }
  }
  
  public void saveKpi(EQComlinkKpi paramEQComlinkKpi)
    throws EQEqualSQLException
  {
    this.database.insertMessage(paramEQComlinkKpi);
  }
  
  public void sendAckMessage(EQComlinkKpi paramEQComlinkKpi)
  {
    EQLog.v("V3D-EQ-COMLINK", "sendAckMessage()");
    EQComlinkKpiPart localEQComlinkKpiPart = paramEQComlinkKpi.getComlinkKpiPart();
    if (localEQComlinkKpiPart != null)
    {
      EQMessageStatus localEQMessageStatus = EQMessageStatus.MESSAGE_NEW_STATUS;
      localEQComlinkKpiPart.setReadStatus(localEQMessageStatus.getKey());
      // Whether sendToken takes its ACK or its READ branch depends on whether the new-status key
      // is zero.
      sendToken(paramEQComlinkKpi, localEQMessageStatus.getKey());
      return;
    }
    EQLog.d("V3D-EQ-COMLINK", "receivedMessage Message is Null");
  }
}
