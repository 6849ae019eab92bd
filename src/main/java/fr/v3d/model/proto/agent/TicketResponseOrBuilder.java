/*
 * Read-only view of a ticket response: a numeric code, an optional wrapped string message and an
 * indexed list of tickets.
 */
package fr.v3d.model.proto.agent;

public interface TicketResponseOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getCode();

  boolean hasMessage();
  com.google.protobuf.StringValue getMessage();

  java.util.List<fr.v3d.model.proto.agent.Ticket> 
      getTicketsList();
  fr.v3d.model.proto.agent.Ticket getTickets(int index);
  int getTicketsCount();
}
