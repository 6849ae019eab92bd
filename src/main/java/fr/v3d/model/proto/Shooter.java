/*
 * Holds one immutable protobuf message with twenty-one optional nested fields, each written to the
 * wire only when it is non-null. Instances come from the constructors or from Builder, whose
 * build() passes every field and the collected unknown bytes to the full constructor; newBuilder()
 * goes the other way by copying an instance's references into a fresh Builder.
 * ProtoAdapter_Shooter, reached through the static ADAPTER, converts instances to and from
 * length-delimited bytes. Its decode fills a Builder tag by tag, while encodedSize and encode walk
 * the same fields in ascending tag order and append unknown bytes last. equals and hashCode take
 * the unknown bytes into account, but toString leaves them out.
 */
package fr.v3d.model.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Shooter part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Shooter extends Message<Shooter, Shooter.Builder> {
  public static final ProtoAdapter<Shooter> ADAPTER = new ProtoAdapter_Shooter();

  /**
   * Java serialization version id, held constant so that adding or changing fields here does not
   * alter it.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The tag in each annotation is the field's identity on the wire. encodedSize, encode and decode
   * below repeat the same numbers by hand, so changing a tag here without changing all three, or
   * reusing a number, makes bytes land in the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.FloatValue#ADAPTER"
  )
  public final FloatValue th_max;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.FloatValue#ADAPTER"
  )
  public final FloatValue max_theoretical_throughput;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value number_of_servers;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value number_of_selected_servers;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value number_of_used_servers;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue multi_server_list;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue max_th_been_reached;

  /**
   * This is the only field encoded and redacted through IpAddress.ADAPTER; every other field uses
   * FloatValue, Int32Value, StringValue or BoolValue adapters.
   */
  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.IpAddress#ADAPTER"
  )
  public final IpAddress ipAddress;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue terminaison_codemsg;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value terminaison_id;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue date_iso8601_with_timezone;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value mscore_version;

  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value process_identifier;

  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue tcp_congestion_control_machine;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value jitter_buffer_overflow;

  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value jitter_buffer_underrun;

  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue root_cause_analysis_1;

  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue root_cause_analysis_2;

  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue root_cause_analysis_3;

  @WireField(
      tag = 20,
      adapter = "fr.v3d.model.proto.FloatValue#ADAPTER"
  )
  public final FloatValue th;

  @WireField(
      tag = 21,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue sid;

  /**
   * Convenience constructor that supplies ByteString.EMPTY for the unknown bytes. A message built
   * this way with the same fields equals one decoded from bytes that held only tags 1 to 21,
   * because decode's builder also yields empty unknown bytes in that case.
   */
  public Shooter(FloatValue th_max, FloatValue max_theoretical_throughput,
      Int32Value number_of_servers, Int32Value number_of_selected_servers,
      Int32Value number_of_used_servers, StringValue multi_server_list,
      BoolValue max_th_been_reached, IpAddress ipAddress, StringValue terminaison_codemsg,
      Int32Value terminaison_id, StringValue date_iso8601_with_timezone, Int32Value mscore_version,
      Int32Value process_identifier, StringValue tcp_congestion_control_machine,
      Int32Value jitter_buffer_overflow, Int32Value jitter_buffer_underrun,
      StringValue root_cause_analysis_1, StringValue root_cause_analysis_2,
      StringValue root_cause_analysis_3, FloatValue th, StringValue sid) {
    // Many parameters share a type, so a swapped argument here would still compile while putting
    // values into the wrong fields.
    this(th_max, max_theoretical_throughput, number_of_servers, number_of_selected_servers, number_of_used_servers, multi_server_list, max_th_been_reached, ipAddress, terminaison_codemsg, terminaison_id, date_iso8601_with_timezone, mscore_version, process_identifier, tcp_congestion_control_machine, jitter_buffer_overflow, jitter_buffer_underrun, root_cause_analysis_1, root_cause_analysis_2, root_cause_analysis_3, th, sid, ByteString.EMPTY);
  }

  /**
   * Stores each reference exactly as given, with no null checks or validation. A null argument
   * therefore means the field is absent, and encode, encodedSize, toString and hashCode all skip
   * it.
   */
  public Shooter(FloatValue th_max, FloatValue max_theoretical_throughput,
      Int32Value number_of_servers, Int32Value number_of_selected_servers,
      Int32Value number_of_used_servers, StringValue multi_server_list,
      BoolValue max_th_been_reached, IpAddress ipAddress, StringValue terminaison_codemsg,
      Int32Value terminaison_id, StringValue date_iso8601_with_timezone, Int32Value mscore_version,
      Int32Value process_identifier, StringValue tcp_congestion_control_machine,
      Int32Value jitter_buffer_overflow, Int32Value jitter_buffer_underrun,
      StringValue root_cause_analysis_1, StringValue root_cause_analysis_2,
      StringValue root_cause_analysis_3, FloatValue th, StringValue sid, ByteString unknownFields) {
    // Message keeps the adapter and the unknown bytes, and later returns those bytes from
    // unknownFields().
    super(ADAPTER, unknownFields);
    this.th_max = th_max;
    this.max_theoretical_throughput = max_theoretical_throughput;
    this.number_of_servers = number_of_servers;
    this.number_of_selected_servers = number_of_selected_servers;
    this.number_of_used_servers = number_of_used_servers;
    this.multi_server_list = multi_server_list;
    this.max_th_been_reached = max_th_been_reached;
    this.ipAddress = ipAddress;
    this.terminaison_codemsg = terminaison_codemsg;
    this.terminaison_id = terminaison_id;
    this.date_iso8601_with_timezone = date_iso8601_with_timezone;
    this.mscore_version = mscore_version;
    this.process_identifier = process_identifier;
    this.tcp_congestion_control_machine = tcp_congestion_control_machine;
    this.jitter_buffer_overflow = jitter_buffer_overflow;
    this.jitter_buffer_underrun = jitter_buffer_underrun;
    this.root_cause_analysis_1 = root_cause_analysis_1;
    this.root_cause_analysis_2 = root_cause_analysis_2;
    this.root_cause_analysis_3 = root_cause_analysis_3;
    this.th = th;
    this.sid = sid;
  }

  /**
   * Reverses build(): the builder receives the same field references and the unknown bytes, so
   * newBuilder().build() equals this message. Because these fields are final, later edits to the
   * builder leave this instance unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.th_max = th_max;
    builder.max_theoretical_throughput = max_theoretical_throughput;
    builder.number_of_servers = number_of_servers;
    builder.number_of_selected_servers = number_of_selected_servers;
    builder.number_of_used_servers = number_of_used_servers;
    builder.multi_server_list = multi_server_list;
    builder.max_th_been_reached = max_th_been_reached;
    builder.ipAddress = ipAddress;
    builder.terminaison_codemsg = terminaison_codemsg;
    builder.terminaison_id = terminaison_id;
    builder.date_iso8601_with_timezone = date_iso8601_with_timezone;
    builder.mscore_version = mscore_version;
    builder.process_identifier = process_identifier;
    builder.tcp_congestion_control_machine = tcp_congestion_control_machine;
    builder.jitter_buffer_overflow = jitter_buffer_overflow;
    builder.jitter_buffer_underrun = jitter_buffer_underrun;
    builder.root_cause_analysis_1 = root_cause_analysis_1;
    builder.root_cause_analysis_2 = root_cause_analysis_2;
    builder.root_cause_analysis_3 = root_cause_analysis_3;
    builder.th = th;
    builder.sid = sid;
    // Carries the raw unknown bytes into the copy so they survive a rebuild. redact below clears
    // them on its builder, never on this message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown bytes match byte for byte and each of the
   * twenty-one field pairs is equal or both null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // A null argument fails this check as well, since instanceof is false for null; the class is
    // final, so no subclass can reach the cast.
    if (!(other instanceof Shooter)) return false;
    Shooter o = (Shooter) other;
    // Internal.equals treats two nulls as equal and a null against a set value as unequal. For
    // example, a message with only sid set differs from one with sid and th_max set.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(th_max, o.th_max)
        && Internal.equals(max_theoretical_throughput, o.max_theoretical_throughput)
        && Internal.equals(number_of_servers, o.number_of_servers)
        && Internal.equals(number_of_selected_servers, o.number_of_selected_servers)
        && Internal.equals(number_of_used_servers, o.number_of_used_servers)
        && Internal.equals(multi_server_list, o.multi_server_list)
        && Internal.equals(max_th_been_reached, o.max_th_been_reached)
        && Internal.equals(ipAddress, o.ipAddress)
        && Internal.equals(terminaison_codemsg, o.terminaison_codemsg)
        && Internal.equals(terminaison_id, o.terminaison_id)
        && Internal.equals(date_iso8601_with_timezone, o.date_iso8601_with_timezone)
        && Internal.equals(mscore_version, o.mscore_version)
        && Internal.equals(process_identifier, o.process_identifier)
        && Internal.equals(tcp_congestion_control_machine, o.tcp_congestion_control_machine)
        && Internal.equals(jitter_buffer_overflow, o.jitter_buffer_overflow)
        && Internal.equals(jitter_buffer_underrun, o.jitter_buffer_underrun)
        && Internal.equals(root_cause_analysis_1, o.root_cause_analysis_1)
        && Internal.equals(root_cause_analysis_2, o.root_cause_analysis_2)
        && Internal.equals(root_cause_analysis_3, o.root_cause_analysis_3)
        && Internal.equals(th, o.th)
        && Internal.equals(sid, o.sid);
  }

  /**
   * The result is cached in the hashCode field inherited from Message, where 0 means "not yet
   * computed". A message whose hash happens to come out as 0 is recomputed on every call, which
   * gives the same answer each time because the fields are final.
   */
  @Override
  public int hashCode() {
    // The cache is read once into a local, so the method returns the value it computed or read
    // here even if another call writes the field meanwhile.
    int result = hashCode;
    if (result == 0) {
      // Seeding with the unknown bytes' hash keeps hashCode consistent with equals, which also
      // compares those bytes.
      result = unknownFields().hashCode();
      // Each step is result * 37 plus the field's hash, or 0 for null, and nulls still multiply
      // the running value, so order matters. With seed u, fields hashing to 5 then 0 give
      // (u*37+5)*37, while 0 then 5 give u*37*37+5. Overflow simply wraps the int.
      result = result * 37 + (th_max != null ? th_max.hashCode() : 0);
      result = result * 37 + (max_theoretical_throughput != null ? max_theoretical_throughput.hashCode() : 0);
      result = result * 37 + (number_of_servers != null ? number_of_servers.hashCode() : 0);
      result = result * 37 + (number_of_selected_servers != null ? number_of_selected_servers.hashCode() : 0);
      result = result * 37 + (number_of_used_servers != null ? number_of_used_servers.hashCode() : 0);
      result = result * 37 + (multi_server_list != null ? multi_server_list.hashCode() : 0);
      result = result * 37 + (max_th_been_reached != null ? max_th_been_reached.hashCode() : 0);
      result = result * 37 + (ipAddress != null ? ipAddress.hashCode() : 0);
      result = result * 37 + (terminaison_codemsg != null ? terminaison_codemsg.hashCode() : 0);
      result = result * 37 + (terminaison_id != null ? terminaison_id.hashCode() : 0);
      result = result * 37 + (date_iso8601_with_timezone != null ? date_iso8601_with_timezone.hashCode() : 0);
      result = result * 37 + (mscore_version != null ? mscore_version.hashCode() : 0);
      result = result * 37 + (process_identifier != null ? process_identifier.hashCode() : 0);
      result = result * 37 + (tcp_congestion_control_machine != null ? tcp_congestion_control_machine.hashCode() : 0);
      result = result * 37 + (jitter_buffer_overflow != null ? jitter_buffer_overflow.hashCode() : 0);
      result = result * 37 + (jitter_buffer_underrun != null ? jitter_buffer_underrun.hashCode() : 0);
      result = result * 37 + (root_cause_analysis_1 != null ? root_cause_analysis_1.hashCode() : 0);
      result = result * 37 + (root_cause_analysis_2 != null ? root_cause_analysis_2.hashCode() : 0);
      result = result * 37 + (root_cause_analysis_3 != null ? root_cause_analysis_3.hashCode() : 0);
      result = result * 37 + (th != null ? th.hashCode() : 0);
      result = result * 37 + (sid != null ? sid.hashCode() : 0);
      // Written only after the full computation, and int writes are atomic, so racing callers at
      // worst each compute the same value.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the non-null fields, each as ", name=value", and never includes the unknown bytes.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (th_max != null) builder.append(", th_max=").append(th_max);
    if (max_theoretical_throughput != null) builder.append(", max_theoretical_throughput=").append(max_theoretical_throughput);
    if (number_of_servers != null) builder.append(", number_of_servers=").append(number_of_servers);
    if (number_of_selected_servers != null) builder.append(", number_of_selected_servers=").append(number_of_selected_servers);
    if (number_of_used_servers != null) builder.append(", number_of_used_servers=").append(number_of_used_servers);
    if (multi_server_list != null) builder.append(", multi_server_list=").append(multi_server_list);
    if (max_th_been_reached != null) builder.append(", max_th_been_reached=").append(max_th_been_reached);
    if (ipAddress != null) builder.append(", ipAddress=").append(ipAddress);
    if (terminaison_codemsg != null) builder.append(", terminaison_codemsg=").append(terminaison_codemsg);
    if (terminaison_id != null) builder.append(", terminaison_id=").append(terminaison_id);
    if (date_iso8601_with_timezone != null) builder.append(", date_iso8601_with_timezone=").append(date_iso8601_with_timezone);
    if (mscore_version != null) builder.append(", mscore_version=").append(mscore_version);
    if (process_identifier != null) builder.append(", process_identifier=").append(process_identifier);
    if (tcp_congestion_control_machine != null) builder.append(", tcp_congestion_control_machine=").append(tcp_congestion_control_machine);
    if (jitter_buffer_overflow != null) builder.append(", jitter_buffer_overflow=").append(jitter_buffer_overflow);
    if (jitter_buffer_underrun != null) builder.append(", jitter_buffer_underrun=").append(jitter_buffer_underrun);
    if (root_cause_analysis_1 != null) builder.append(", root_cause_analysis_1=").append(root_cause_analysis_1);
    if (root_cause_analysis_2 != null) builder.append(", root_cause_analysis_2=").append(root_cause_analysis_2);
    if (root_cause_analysis_3 != null) builder.append(", root_cause_analysis_3=").append(root_cause_analysis_3);
    if (th != null) builder.append(", th=").append(th);
    if (sid != null) builder.append(", sid=").append(sid);
    // replace(0, 2, ...) swaps the leading ", " of the first listed field for "Shooter{". With
    // only sid set to X, ", sid=X" becomes "Shooter{sid=X}". With nothing set,
    // StringBuilder.replace clamps the end to the empty length and yields "Shooter{}".
    return builder.replace(0, 2, "Shooter{").append('}').toString();
  }

  /**
   * Mutable companion whose fields all start null. Any field that is never set stays absent in the
   * built message, and no field is required.
   */
  public static final class Builder extends Message.Builder<Shooter, Builder> {
    /**
     * redact reads and assigns these public fields directly, while decode goes through the chained
     * setters below.
     */
    public FloatValue th_max;

    public FloatValue max_theoretical_throughput;

    public Int32Value number_of_servers;

    public Int32Value number_of_selected_servers;

    public Int32Value number_of_used_servers;

    public StringValue multi_server_list;

    public BoolValue max_th_been_reached;

    public IpAddress ipAddress;

    public StringValue terminaison_codemsg;

    public Int32Value terminaison_id;

    public StringValue date_iso8601_with_timezone;

    public Int32Value mscore_version;

    public Int32Value process_identifier;

    public StringValue tcp_congestion_control_machine;

    public Int32Value jitter_buffer_overflow;

    public Int32Value jitter_buffer_underrun;

    public StringValue root_cause_analysis_1;

    public StringValue root_cause_analysis_2;

    public StringValue root_cause_analysis_3;

    public FloatValue th;

    public StringValue sid;

    public Builder() {
    }

    /**
     * Each setter stores its argument as is, null included, so passing null clears the field; it
     * returns this for chaining. Because decode calls these setters, a tag that appears twice in
     * the input keeps only its last decoded value.
     */
    public Builder th_max(FloatValue th_max) {
      this.th_max = th_max;
      return this;
    }

    public Builder max_theoretical_throughput(FloatValue max_theoretical_throughput) {
      this.max_theoretical_throughput = max_theoretical_throughput;
      return this;
    }

    public Builder number_of_servers(Int32Value number_of_servers) {
      this.number_of_servers = number_of_servers;
      return this;
    }

    public Builder number_of_selected_servers(Int32Value number_of_selected_servers) {
      this.number_of_selected_servers = number_of_selected_servers;
      return this;
    }

    public Builder number_of_used_servers(Int32Value number_of_used_servers) {
      this.number_of_used_servers = number_of_used_servers;
      return this;
    }

    public Builder multi_server_list(StringValue multi_server_list) {
      this.multi_server_list = multi_server_list;
      return this;
    }

    public Builder max_th_been_reached(BoolValue max_th_been_reached) {
      this.max_th_been_reached = max_th_been_reached;
      return this;
    }

    public Builder ipAddress(IpAddress ipAddress) {
      this.ipAddress = ipAddress;
      return this;
    }

    public Builder terminaison_codemsg(StringValue terminaison_codemsg) {
      this.terminaison_codemsg = terminaison_codemsg;
      return this;
    }

    public Builder terminaison_id(Int32Value terminaison_id) {
      this.terminaison_id = terminaison_id;
      return this;
    }

    public Builder date_iso8601_with_timezone(StringValue date_iso8601_with_timezone) {
      this.date_iso8601_with_timezone = date_iso8601_with_timezone;
      return this;
    }

    public Builder mscore_version(Int32Value mscore_version) {
      this.mscore_version = mscore_version;
      return this;
    }

    public Builder process_identifier(Int32Value process_identifier) {
      this.process_identifier = process_identifier;
      return this;
    }

    public Builder tcp_congestion_control_machine(StringValue tcp_congestion_control_machine) {
      this.tcp_congestion_control_machine = tcp_congestion_control_machine;
      return this;
    }

    public Builder jitter_buffer_overflow(Int32Value jitter_buffer_overflow) {
      this.jitter_buffer_overflow = jitter_buffer_overflow;
      return this;
    }

    public Builder jitter_buffer_underrun(Int32Value jitter_buffer_underrun) {
      this.jitter_buffer_underrun = jitter_buffer_underrun;
      return this;
    }

    public Builder root_cause_analysis_1(StringValue root_cause_analysis_1) {
      this.root_cause_analysis_1 = root_cause_analysis_1;
      return this;
    }

    public Builder root_cause_analysis_2(StringValue root_cause_analysis_2) {
      this.root_cause_analysis_2 = root_cause_analysis_2;
      return this;
    }

    public Builder root_cause_analysis_3(StringValue root_cause_analysis_3) {
      this.root_cause_analysis_3 = root_cause_analysis_3;
      return this;
    }

    public Builder th(FloatValue th) {
      this.th = th;
      return this;
    }

    public Builder sid(StringValue sid) {
      this.sid = sid;
      return this;
    }

    /**
     * Performs no validation, so it never fails on missing fields. It attaches whatever
     * addUnknownField or addUnknownFields has gathered, via buildUnknownFields().
     */
    @Override
    public Shooter build() {
      // Argument order must follow the full constructor's parameter order exactly; many neighbours
      // share a type, so a swap would compile and silently misplace values.
      return new Shooter(th_max, max_theoretical_throughput, number_of_servers, number_of_selected_servers, number_of_used_servers, multi_server_list, max_th_been_reached, ipAddress, terminaison_codemsg, terminaison_id, date_iso8601_with_timezone, mscore_version, process_identifier, tcp_congestion_control_machine, jitter_buffer_overflow, jitter_buffer_underrun, root_cause_analysis_1, root_cause_analysis_2, root_cause_analysis_3, th, sid, super.buildUnknownFields());
    }
  }

  /**
   * encodedSize must count exactly the bytes encode writes. When a Shooter is embedded in another
   * message, Wire writes its length prefix from encodedSize before calling encode.
   */
  public static final class ProtoAdapter_Shooter extends ProtoAdapter<Shooter> {
    public ProtoAdapter_Shooter() {
      // LENGTH_DELIMITED means that, as a field of another message, a Shooter is written as a tag,
      // a byte length and then its content.
      super(FieldEncoding.LENGTH_DELIMITED, Shooter.class);
    }

    @Override
    public int encodedSize(Shooter value) {
      // Each present field costs whatever its own adapter reports for tag, length and payload, and
      // absent fields cost 0. The unknown bytes add their raw size because encode writes them
      // verbatim.
      return (value.th_max != null ? FloatValue.ADAPTER.encodedSizeWithTag(1, value.th_max) : 0)
          + (value.max_theoretical_throughput != null ? FloatValue.ADAPTER.encodedSizeWithTag(2, value.max_theoretical_throughput) : 0)
          + (value.number_of_servers != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.number_of_servers) : 0)
          + (value.number_of_selected_servers != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.number_of_selected_servers) : 0)
          + (value.number_of_used_servers != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.number_of_used_servers) : 0)
          + (value.multi_server_list != null ? StringValue.ADAPTER.encodedSizeWithTag(6, value.multi_server_list) : 0)
          + (value.max_th_been_reached != null ? BoolValue.ADAPTER.encodedSizeWithTag(7, value.max_th_been_reached) : 0)
          + (value.ipAddress != null ? IpAddress.ADAPTER.encodedSizeWithTag(8, value.ipAddress) : 0)
          + (value.terminaison_codemsg != null ? StringValue.ADAPTER.encodedSizeWithTag(9, value.terminaison_codemsg) : 0)
          + (value.terminaison_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.terminaison_id) : 0)
          + (value.date_iso8601_with_timezone != null ? StringValue.ADAPTER.encodedSizeWithTag(11, value.date_iso8601_with_timezone) : 0)
          + (value.mscore_version != null ? Int32Value.ADAPTER.encodedSizeWithTag(12, value.mscore_version) : 0)
          + (value.process_identifier != null ? Int32Value.ADAPTER.encodedSizeWithTag(13, value.process_identifier) : 0)
          + (value.tcp_congestion_control_machine != null ? StringValue.ADAPTER.encodedSizeWithTag(14, value.tcp_congestion_control_machine) : 0)
          + (value.jitter_buffer_overflow != null ? Int32Value.ADAPTER.encodedSizeWithTag(15, value.jitter_buffer_overflow) : 0)
          + (value.jitter_buffer_underrun != null ? Int32Value.ADAPTER.encodedSizeWithTag(16, value.jitter_buffer_underrun) : 0)
          + (value.root_cause_analysis_1 != null ? StringValue.ADAPTER.encodedSizeWithTag(17, value.root_cause_analysis_1) : 0)
          + (value.root_cause_analysis_2 != null ? StringValue.ADAPTER.encodedSizeWithTag(18, value.root_cause_analysis_2) : 0)
          + (value.root_cause_analysis_3 != null ? StringValue.ADAPTER.encodedSizeWithTag(19, value.root_cause_analysis_3) : 0)
          + (value.th != null ? FloatValue.ADAPTER.encodedSizeWithTag(20, value.th) : 0)
          + (value.sid != null ? StringValue.ADAPTER.encodedSizeWithTag(21, value.sid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Shooter value) throws IOException {
      // Known fields go out in a fixed ascending tag order, each only when non-null, so field
      // order in the output does not depend on how the message was built.
      if (value.th_max != null) FloatValue.ADAPTER.encodeWithTag(writer, 1, value.th_max);
      if (value.max_theoretical_throughput != null) FloatValue.ADAPTER.encodeWithTag(writer, 2, value.max_theoretical_throughput);
      if (value.number_of_servers != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.number_of_servers);
      if (value.number_of_selected_servers != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.number_of_selected_servers);
      if (value.number_of_used_servers != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.number_of_used_servers);
      if (value.multi_server_list != null) StringValue.ADAPTER.encodeWithTag(writer, 6, value.multi_server_list);
      if (value.max_th_been_reached != null) BoolValue.ADAPTER.encodeWithTag(writer, 7, value.max_th_been_reached);
      if (value.ipAddress != null) IpAddress.ADAPTER.encodeWithTag(writer, 8, value.ipAddress);
      if (value.terminaison_codemsg != null) StringValue.ADAPTER.encodeWithTag(writer, 9, value.terminaison_codemsg);
      if (value.terminaison_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.terminaison_id);
      if (value.date_iso8601_with_timezone != null) StringValue.ADAPTER.encodeWithTag(writer, 11, value.date_iso8601_with_timezone);
      if (value.mscore_version != null) Int32Value.ADAPTER.encodeWithTag(writer, 12, value.mscore_version);
      if (value.process_identifier != null) Int32Value.ADAPTER.encodeWithTag(writer, 13, value.process_identifier);
      if (value.tcp_congestion_control_machine != null) StringValue.ADAPTER.encodeWithTag(writer, 14, value.tcp_congestion_control_machine);
      if (value.jitter_buffer_overflow != null) Int32Value.ADAPTER.encodeWithTag(writer, 15, value.jitter_buffer_overflow);
      if (value.jitter_buffer_underrun != null) Int32Value.ADAPTER.encodeWithTag(writer, 16, value.jitter_buffer_underrun);
      if (value.root_cause_analysis_1 != null) StringValue.ADAPTER.encodeWithTag(writer, 17, value.root_cause_analysis_1);
      if (value.root_cause_analysis_2 != null) StringValue.ADAPTER.encodeWithTag(writer, 18, value.root_cause_analysis_2);
      if (value.root_cause_analysis_3 != null) StringValue.ADAPTER.encodeWithTag(writer, 19, value.root_cause_analysis_3);
      if (value.th != null) FloatValue.ADAPTER.encodeWithTag(writer, 20, value.th);
      if (value.sid != null) StringValue.ADAPTER.encodeWithTag(writer, 21, value.sid);
      // Unknown bytes are already in wire form with their own tags. A field read with an
      // unrecognized tag is therefore written back unchanged but moved after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Routes each known tag to its setter and keeps every other tag as an unknown field, then
     * builds the result.
     */
    @Override
    public Shooter decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must be handed to endMessage below. That pairing bounds the reads
      // to this message's bytes and lets an enclosing reader resume after them.
      long token = reader.beginMessage();
      // The loop has no fixed count; it relies on nextTag() returning -1 once the bounds set by
      // beginMessage are reached.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each nested adapter consumes exactly that field's bytes, leaving the reader at the
          // next tag.
          case 1: builder.th_max(FloatValue.ADAPTER.decode(reader)); break;
          case 2: builder.max_theoretical_throughput(FloatValue.ADAPTER.decode(reader)); break;
          case 3: builder.number_of_servers(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.number_of_selected_servers(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.number_of_used_servers(Int32Value.ADAPTER.decode(reader)); break;
          case 6: builder.multi_server_list(StringValue.ADAPTER.decode(reader)); break;
          case 7: builder.max_th_been_reached(BoolValue.ADAPTER.decode(reader)); break;
          case 8: builder.ipAddress(IpAddress.ADAPTER.decode(reader)); break;
          case 9: builder.terminaison_codemsg(StringValue.ADAPTER.decode(reader)); break;
          case 10: builder.terminaison_id(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.date_iso8601_with_timezone(StringValue.ADAPTER.decode(reader)); break;
          case 12: builder.mscore_version(Int32Value.ADAPTER.decode(reader)); break;
          case 13: builder.process_identifier(Int32Value.ADAPTER.decode(reader)); break;
          case 14: builder.tcp_congestion_control_machine(StringValue.ADAPTER.decode(reader)); break;
          case 15: builder.jitter_buffer_overflow(Int32Value.ADAPTER.decode(reader)); break;
          case 16: builder.jitter_buffer_underrun(Int32Value.ADAPTER.decode(reader)); break;
          case 17: builder.root_cause_analysis_1(StringValue.ADAPTER.decode(reader)); break;
          case 18: builder.root_cause_analysis_2(StringValue.ADAPTER.decode(reader)); break;
          case 19: builder.root_cause_analysis_3(StringValue.ADAPTER.decode(reader)); break;
          case 20: builder.th(FloatValue.ADAPTER.decode(reader)); break;
          case 21: builder.sid(StringValue.ADAPTER.decode(reader)); break;
          // Tags outside 1 to 21 are read with the raw adapter for their wire type and kept rather
          // than dropped, so they survive a decode and re-encode.
          default: {
            // The wire type of the tag just read decides which raw adapter is used and therefore
            // how many bytes it consumes.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Decoding the raw value advances the reader past the unknown field, which keeps the
            // next nextTag() call aligned.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // The value is stored with its tag and encoding in the builder's unknown buffer, which
            // build() later passes to the constructor.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Building happens after endMessage. Input with no fields decodes to an instance whose
      // fields are all null and whose unknown bytes are empty.
      return builder.build();
    }

    /**
     * Returns a copy in which each present field is replaced by its own adapter's redacted form.
     * No Shooter field is dropped outright, but all unknown bytes are discarded.
     */
    @Override
    public Shooter redact(Shooter value) {
      // Working on a copy made by newBuilder leaves the input message unchanged; the redacted
      // result is a separate instance.
      Builder builder = value.newBuilder();
      // Null fields are skipped, so an absent field stays absent instead of being passed to a
      // nested redact.
      if (builder.th_max != null) builder.th_max = FloatValue.ADAPTER.redact(builder.th_max);
      if (builder.max_theoretical_throughput != null) builder.max_theoretical_throughput = FloatValue.ADAPTER.redact(builder.max_theoretical_throughput);
      if (builder.number_of_servers != null) builder.number_of_servers = Int32Value.ADAPTER.redact(builder.number_of_servers);
      if (builder.number_of_selected_servers != null) builder.number_of_selected_servers = Int32Value.ADAPTER.redact(builder.number_of_selected_servers);
      if (builder.number_of_used_servers != null) builder.number_of_used_servers = Int32Value.ADAPTER.redact(builder.number_of_used_servers);
      if (builder.multi_server_list != null) builder.multi_server_list = StringValue.ADAPTER.redact(builder.multi_server_list);
      if (builder.max_th_been_reached != null) builder.max_th_been_reached = BoolValue.ADAPTER.redact(builder.max_th_been_reached);
      if (builder.ipAddress != null) builder.ipAddress = IpAddress.ADAPTER.redact(builder.ipAddress);
      if (builder.terminaison_codemsg != null) builder.terminaison_codemsg = StringValue.ADAPTER.redact(builder.terminaison_codemsg);
      if (builder.terminaison_id != null) builder.terminaison_id = Int32Value.ADAPTER.redact(builder.terminaison_id);
      if (builder.date_iso8601_with_timezone != null) builder.date_iso8601_with_timezone = StringValue.ADAPTER.redact(builder.date_iso8601_with_timezone);
      if (builder.mscore_version != null) builder.mscore_version = Int32Value.ADAPTER.redact(builder.mscore_version);
      if (builder.process_identifier != null) builder.process_identifier = Int32Value.ADAPTER.redact(builder.process_identifier);
      if (builder.tcp_congestion_control_machine != null) builder.tcp_congestion_control_machine = StringValue.ADAPTER.redact(builder.tcp_congestion_control_machine);
      if (builder.jitter_buffer_overflow != null) builder.jitter_buffer_overflow = Int32Value.ADAPTER.redact(builder.jitter_buffer_overflow);
      if (builder.jitter_buffer_underrun != null) builder.jitter_buffer_underrun = Int32Value.ADAPTER.redact(builder.jitter_buffer_underrun);
      if (builder.root_cause_analysis_1 != null) builder.root_cause_analysis_1 = StringValue.ADAPTER.redact(builder.root_cause_analysis_1);
      if (builder.root_cause_analysis_2 != null) builder.root_cause_analysis_2 = StringValue.ADAPTER.redact(builder.root_cause_analysis_2);
      if (builder.root_cause_analysis_3 != null) builder.root_cause_analysis_3 = StringValue.ADAPTER.redact(builder.root_cause_analysis_3);
      if (builder.th != null) builder.th = FloatValue.ADAPTER.redact(builder.th);
      if (builder.sid != null) builder.sid = StringValue.ADAPTER.redact(builder.sid);
      // Clearing on the builder makes build() supply empty unknown bytes, so the redacted copy
      // encodes only tags 1 to 21.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
