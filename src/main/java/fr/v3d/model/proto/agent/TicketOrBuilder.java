/*
 * Read access to a ticket's id, update time, status, optional external status and ordered list of
 * messages.
 */
package fr.v3d.model.proto.agent;

public interface TicketOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getTicketId();
  com.google.protobuf.ByteString
      getTicketIdBytes();

  int getLastUpdateTimestamp();

  int getStatus();

  boolean hasExternalStatus();
  fr.v3d.model.proto.agent.TicketExternalStatus getExternalStatus();

  java.util.List<fr.v3d.model.proto.agent.TicketMessage> 
      getMessagesList();
  /**
   * The index must lie between 0 and getMessagesCount() minus one.
   */
  fr.v3d.model.proto.agent.TicketMessage getMessages(int index);
  int getMessagesCount();
}
