/*
 * Immutable Wire message with 33 optional fields at tags 1 to 33. Each field holds a nested
 * wrapper message (Int32Value, Int64Value, StringValue or DoubleValue) or an Agreement, and a null
 * field is unset and is not written. The Builder gathers fields and build() turns them into a
 * Boot, while newBuilder() goes the other way. The adapter computes the size, encodes in tag
 * order, decodes into a Builder and redacts. Unknown tags survive decoding as raw bytes and are
 * appended after the known fields on encode, so any new field must be added in step to every
 * member here.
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
 * Boot part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Boot extends Message<Boot, Boot.Builder> {
  /**
   * Static adapter shared by every Boot, initialised before any constructor can run; each
   * constructor hands it to Message.
   */
  public static final ProtoAdapter<Boot> ADAPTER = new ProtoAdapter_Boot();

  /**
   * Fixed version id for Java serialization of this immutable message.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers, not declaration order, identify fields on the wire. This tag must match the one
   * used in encodedSize, encode and decode, and reusing it for another type would make existing
   * encoded data decode wrongly.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value os_name;

  /**
   * Like every field here, this holds a nested message reference rather than a bare value, so null
   * means the field was absent, not an empty string.
   */
  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue model;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue os_version;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue os_build;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue os_sdk;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue os_kernel;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue os_radio;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue manufacturer;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue firmware;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value root;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue uid;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue imei;

  /**
   * Three DoubleValue fields follow at tags 13 to 15; each is encoded and decoded on its own, and
   * no check ties their values together.
   */
  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue internal_free_hdd_pct;

  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue internal_free_hdd;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue internal_hdd_size;

  /**
   * This is the first field with a two-byte key: the key is 16<<3|2 = 130, which is above the
   * one-byte varint limit of 127, so tags 16 to 33 each cost one byte more than tags 1 to 15.
   */
  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value dqa_version;

  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue dqa_name;

  /**
   * This is one of the two Int64Value fields; the other is permission_status at tag 30.
   */
  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value dqa_conf;

  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue app_name;

  @WireField(
      tag = 20,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value app_origin;

  @WireField(
      tag = 21,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue sdk_version;

  @WireField(
      tag = 22,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value screen_height;

  @WireField(
      tag = 23,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value screen_width;

  @WireField(
      tag = 24,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value screen_density;

  @WireField(
      tag = 25,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue tac;

  @WireField(
      tag = 26,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value opt_in;

  @WireField(
      tag = 27,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value multi_app;

  @WireField(
      tag = 28,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value cluster_id_error;

  @WireField(
      tag = 29,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value number_of_sim_slot;

  @WireField(
      tag = 30,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value permission_status;

  /**
   * This is the one field not held in a scalar wrapper; equals, hashCode, toString, encoding and
   * redact all reach into it through Agreement's own methods and adapter.
   */
  @WireField(
      tag = 31,
      adapter = "fr.v3d.model.proto.Agreement#ADAPTER"
  )
  public final Agreement agreement;

  @WireField(
      tag = 32,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue boot_cause;

  /**
   * Highest tag in use, so a new field needs a tag not listed here, such as 34.
   */
  @WireField(
      tag = 33,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value best_user_techno;

  /**
   * Convenience constructor with no unknown fields, which passes ByteString.EMPTY to the full
   * constructor.
   */
  public Boot(Int32Value os_name, StringValue model, StringValue os_version, StringValue os_build,
      StringValue os_sdk, StringValue os_kernel, StringValue os_radio, StringValue manufacturer,
      StringValue firmware, Int32Value root, StringValue uid, StringValue imei,
      DoubleValue internal_free_hdd_pct, DoubleValue internal_free_hdd,
      DoubleValue internal_hdd_size, Int32Value dqa_version, StringValue dqa_name,
      Int64Value dqa_conf, StringValue app_name, Int32Value app_origin, StringValue sdk_version,
      Int32Value screen_height, Int32Value screen_width, Int32Value screen_density, StringValue tac,
      Int32Value opt_in, Int32Value multi_app, Int32Value cluster_id_error,
      Int32Value number_of_sim_slot, Int64Value permission_status, Agreement agreement,
      StringValue boot_cause, Int32Value best_user_techno) {
    // The argument order must match the full constructor's parameter list; many neighbouring
    // parameters share a type, so a swapped pair would still compile.
    this(os_name, model, os_version, os_build, os_sdk, os_kernel, os_radio, manufacturer, firmware, root, uid, imei, internal_free_hdd_pct, internal_free_hdd, internal_hdd_size, dqa_version, dqa_name, dqa_conf, app_name, app_origin, sdk_version, screen_height, screen_width, screen_density, tac, opt_in, multi_app, cluster_id_error, number_of_sim_slot, permission_status, agreement, boot_cause, best_user_techno, ByteString.EMPTY);
  }

  /**
   * Each argument is stored as given, with no null or range checks, and a null argument leaves
   * that field unset. unknownFields holds raw bytes of tags this class does not know, so a decoded
   * message can write them out again.
   */
  public Boot(Int32Value os_name, StringValue model, StringValue os_version, StringValue os_build,
      StringValue os_sdk, StringValue os_kernel, StringValue os_radio, StringValue manufacturer,
      StringValue firmware, Int32Value root, StringValue uid, StringValue imei,
      DoubleValue internal_free_hdd_pct, DoubleValue internal_free_hdd,
      DoubleValue internal_hdd_size, Int32Value dqa_version, StringValue dqa_name,
      Int64Value dqa_conf, StringValue app_name, Int32Value app_origin, StringValue sdk_version,
      Int32Value screen_height, Int32Value screen_width, Int32Value screen_density, StringValue tac,
      Int32Value opt_in, Int32Value multi_app, Int32Value cluster_id_error,
      Int32Value number_of_sim_slot, Int64Value permission_status, Agreement agreement,
      StringValue boot_cause, Int32Value best_user_techno, ByteString unknownFields) {
    // Message keeps the adapter and the unknown-field bytes, and each final field below is then
    // set exactly once.
    super(ADAPTER, unknownFields);
    this.os_name = os_name;
    this.model = model;
    this.os_version = os_version;
    this.os_build = os_build;
    this.os_sdk = os_sdk;
    this.os_kernel = os_kernel;
    this.os_radio = os_radio;
    this.manufacturer = manufacturer;
    this.firmware = firmware;
    this.root = root;
    this.uid = uid;
    this.imei = imei;
    this.internal_free_hdd_pct = internal_free_hdd_pct;
    this.internal_free_hdd = internal_free_hdd;
    this.internal_hdd_size = internal_hdd_size;
    this.dqa_version = dqa_version;
    this.dqa_name = dqa_name;
    this.dqa_conf = dqa_conf;
    this.app_name = app_name;
    this.app_origin = app_origin;
    this.sdk_version = sdk_version;
    this.screen_height = screen_height;
    this.screen_width = screen_width;
    this.screen_density = screen_density;
    this.tac = tac;
    this.opt_in = opt_in;
    this.multi_app = multi_app;
    this.cluster_id_error = cluster_id_error;
    this.number_of_sim_slot = number_of_sim_slot;
    this.permission_status = permission_status;
    this.agreement = agreement;
    this.boot_cause = boot_cause;
    this.best_user_techno = best_user_techno;
  }

  @Override
  public Builder newBuilder() {
    // Copies each reference into a fresh Builder, so the nested messages are shared rather than
    // cloned and build() on an untouched copy yields a Boot equal to this one.
    Builder builder = new Builder();
    builder.os_name = os_name;
    builder.model = model;
    builder.os_version = os_version;
    builder.os_build = os_build;
    builder.os_sdk = os_sdk;
    builder.os_kernel = os_kernel;
    builder.os_radio = os_radio;
    builder.manufacturer = manufacturer;
    builder.firmware = firmware;
    builder.root = root;
    builder.uid = uid;
    builder.imei = imei;
    builder.internal_free_hdd_pct = internal_free_hdd_pct;
    builder.internal_free_hdd = internal_free_hdd;
    builder.internal_hdd_size = internal_hdd_size;
    builder.dqa_version = dqa_version;
    builder.dqa_name = dqa_name;
    builder.dqa_conf = dqa_conf;
    builder.app_name = app_name;
    builder.app_origin = app_origin;
    builder.sdk_version = sdk_version;
    builder.screen_height = screen_height;
    builder.screen_width = screen_width;
    builder.screen_density = screen_density;
    builder.tac = tac;
    builder.opt_in = opt_in;
    builder.multi_app = multi_app;
    builder.cluster_id_error = cluster_id_error;
    builder.number_of_sim_slot = number_of_sim_slot;
    builder.permission_status = permission_status;
    builder.agreement = agreement;
    builder.boot_cause = boot_cause;
    builder.best_user_techno = best_user_techno;
    // Carries the raw unknown bytes over, so a Boot rebuilt from this builder still writes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof also rejects null, so equals(null) returns false.
    if (!(other instanceof Boot)) return false;
    Boot o = (Boot) other;
    // Unknown-field bytes are compared first, then each field in tag order; two nulls count as
    // equal, and a null never equals a set field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(os_name, o.os_name)
        && Internal.equals(model, o.model)
        && Internal.equals(os_version, o.os_version)
        && Internal.equals(os_build, o.os_build)
        && Internal.equals(os_sdk, o.os_sdk)
        && Internal.equals(os_kernel, o.os_kernel)
        && Internal.equals(os_radio, o.os_radio)
        && Internal.equals(manufacturer, o.manufacturer)
        && Internal.equals(firmware, o.firmware)
        && Internal.equals(root, o.root)
        && Internal.equals(uid, o.uid)
        && Internal.equals(imei, o.imei)
        && Internal.equals(internal_free_hdd_pct, o.internal_free_hdd_pct)
        && Internal.equals(internal_free_hdd, o.internal_free_hdd)
        && Internal.equals(internal_hdd_size, o.internal_hdd_size)
        && Internal.equals(dqa_version, o.dqa_version)
        && Internal.equals(dqa_name, o.dqa_name)
        && Internal.equals(dqa_conf, o.dqa_conf)
        && Internal.equals(app_name, o.app_name)
        && Internal.equals(app_origin, o.app_origin)
        && Internal.equals(sdk_version, o.sdk_version)
        && Internal.equals(screen_height, o.screen_height)
        && Internal.equals(screen_width, o.screen_width)
        && Internal.equals(screen_density, o.screen_density)
        && Internal.equals(tac, o.tac)
        && Internal.equals(opt_in, o.opt_in)
        && Internal.equals(multi_app, o.multi_app)
        && Internal.equals(cluster_id_error, o.cluster_id_error)
        && Internal.equals(number_of_sim_slot, o.number_of_sim_slot)
        && Internal.equals(permission_status, o.permission_status)
        && Internal.equals(agreement, o.agreement)
        && Internal.equals(boot_cause, o.boot_cause)
        && Internal.equals(best_user_techno, o.best_user_techno);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and kept in the inherited hashCode field, where 0 marks "not yet
    // computed", so an instance whose hash really is 0 recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      // The hash starts from the unknown-field hash and folds in each field in tag order as
      // result*37 + h, with an unset field adding 0. For example, with running value r and a set
      // os_name of hash h, the next value is 37r + h, and int overflow simply wraps.
      result = unknownFields().hashCode();
      result = result * 37 + (os_name != null ? os_name.hashCode() : 0);
      result = result * 37 + (model != null ? model.hashCode() : 0);
      result = result * 37 + (os_version != null ? os_version.hashCode() : 0);
      result = result * 37 + (os_build != null ? os_build.hashCode() : 0);
      result = result * 37 + (os_sdk != null ? os_sdk.hashCode() : 0);
      result = result * 37 + (os_kernel != null ? os_kernel.hashCode() : 0);
      result = result * 37 + (os_radio != null ? os_radio.hashCode() : 0);
      result = result * 37 + (manufacturer != null ? manufacturer.hashCode() : 0);
      result = result * 37 + (firmware != null ? firmware.hashCode() : 0);
      result = result * 37 + (root != null ? root.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (imei != null ? imei.hashCode() : 0);
      result = result * 37 + (internal_free_hdd_pct != null ? internal_free_hdd_pct.hashCode() : 0);
      result = result * 37 + (internal_free_hdd != null ? internal_free_hdd.hashCode() : 0);
      result = result * 37 + (internal_hdd_size != null ? internal_hdd_size.hashCode() : 0);
      result = result * 37 + (dqa_version != null ? dqa_version.hashCode() : 0);
      result = result * 37 + (dqa_name != null ? dqa_name.hashCode() : 0);
      result = result * 37 + (dqa_conf != null ? dqa_conf.hashCode() : 0);
      result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
      result = result * 37 + (app_origin != null ? app_origin.hashCode() : 0);
      result = result * 37 + (sdk_version != null ? sdk_version.hashCode() : 0);
      result = result * 37 + (screen_height != null ? screen_height.hashCode() : 0);
      result = result * 37 + (screen_width != null ? screen_width.hashCode() : 0);
      result = result * 37 + (screen_density != null ? screen_density.hashCode() : 0);
      result = result * 37 + (tac != null ? tac.hashCode() : 0);
      result = result * 37 + (opt_in != null ? opt_in.hashCode() : 0);
      result = result * 37 + (multi_app != null ? multi_app.hashCode() : 0);
      result = result * 37 + (cluster_id_error != null ? cluster_id_error.hashCode() : 0);
      result = result * 37 + (number_of_sim_slot != null ? number_of_sim_slot.hashCode() : 0);
      result = result * 37 + (permission_status != null ? permission_status.hashCode() : 0);
      result = result * 37 + (agreement != null ? agreement.hashCode() : 0);
      result = result * 37 + (boot_cause != null ? boot_cause.hashCode() : 0);
      result = result * 37 + (best_user_techno != null ? best_user_techno.hashCode() : 0);
      // The field is stored only after all 33 fields are folded in, so a concurrent caller sees
      // either 0, and recomputes the same value, or the finished hash.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Appends ", name=value" only for set fields, so unset ones are absent from the text.
    StringBuilder builder = new StringBuilder();
    if (os_name != null) builder.append(", os_name=").append(os_name);
    if (model != null) builder.append(", model=").append(model);
    if (os_version != null) builder.append(", os_version=").append(os_version);
    if (os_build != null) builder.append(", os_build=").append(os_build);
    if (os_sdk != null) builder.append(", os_sdk=").append(os_sdk);
    if (os_kernel != null) builder.append(", os_kernel=").append(os_kernel);
    if (os_radio != null) builder.append(", os_radio=").append(os_radio);
    if (manufacturer != null) builder.append(", manufacturer=").append(manufacturer);
    if (firmware != null) builder.append(", firmware=").append(firmware);
    if (root != null) builder.append(", root=").append(root);
    if (uid != null) builder.append(", uid=").append(uid);
    if (imei != null) builder.append(", imei=").append(imei);
    if (internal_free_hdd_pct != null) builder.append(", internal_free_hdd_pct=").append(internal_free_hdd_pct);
    if (internal_free_hdd != null) builder.append(", internal_free_hdd=").append(internal_free_hdd);
    if (internal_hdd_size != null) builder.append(", internal_hdd_size=").append(internal_hdd_size);
    if (dqa_version != null) builder.append(", dqa_version=").append(dqa_version);
    if (dqa_name != null) builder.append(", dqa_name=").append(dqa_name);
    if (dqa_conf != null) builder.append(", dqa_conf=").append(dqa_conf);
    if (app_name != null) builder.append(", app_name=").append(app_name);
    if (app_origin != null) builder.append(", app_origin=").append(app_origin);
    if (sdk_version != null) builder.append(", sdk_version=").append(sdk_version);
    if (screen_height != null) builder.append(", screen_height=").append(screen_height);
    if (screen_width != null) builder.append(", screen_width=").append(screen_width);
    if (screen_density != null) builder.append(", screen_density=").append(screen_density);
    if (tac != null) builder.append(", tac=").append(tac);
    if (opt_in != null) builder.append(", opt_in=").append(opt_in);
    if (multi_app != null) builder.append(", multi_app=").append(multi_app);
    if (cluster_id_error != null) builder.append(", cluster_id_error=").append(cluster_id_error);
    if (number_of_sim_slot != null) builder.append(", number_of_sim_slot=").append(number_of_sim_slot);
    if (permission_status != null) builder.append(", permission_status=").append(permission_status);
    // agreement prints through Agreement's own toString, nested inside this one.
    if (agreement != null) builder.append(", agreement=").append(agreement);
    if (boot_cause != null) builder.append(", boot_cause=").append(boot_cause);
    if (best_user_techno != null) builder.append(", best_user_techno=").append(best_user_techno);
    // Replaces the leading ", " with "Boot{", so with only os_name set, ", os_name=X" becomes
    // "Boot{os_name=X}"; with nothing set the empty buffer becomes "Boot{}".
    return builder.replace(0, 2, "Boot{").append('}').toString();
  }

  /**
   * Mutable builder whose public fields mirror Boot's; they may be assigned directly or through
   * the chaining setters, and nothing is checked before build().
   */
  public static final class Builder extends Message.Builder<Boot, Builder> {
    /**
     * These fields are public and reassignable, unlike Boot's final ones; decode fills them
     * through the setters below.
     */
    public Int32Value os_name;

    public StringValue model;

    public StringValue os_version;

    public StringValue os_build;

    public StringValue os_sdk;

    public StringValue os_kernel;

    public StringValue os_radio;

    public StringValue manufacturer;

    public StringValue firmware;

    public Int32Value root;

    public StringValue uid;

    public StringValue imei;

    public DoubleValue internal_free_hdd_pct;

    public DoubleValue internal_free_hdd;

    public DoubleValue internal_hdd_size;

    public Int32Value dqa_version;

    public StringValue dqa_name;

    public Int64Value dqa_conf;

    public StringValue app_name;

    public Int32Value app_origin;

    public StringValue sdk_version;

    public Int32Value screen_height;

    public Int32Value screen_width;

    public Int32Value screen_density;

    public StringValue tac;

    public Int32Value opt_in;

    public Int32Value multi_app;

    public Int32Value cluster_id_error;

    public Int32Value number_of_sim_slot;

    public Int64Value permission_status;

    public Agreement agreement;

    public StringValue boot_cause;

    public Int32Value best_user_techno;

    public Builder() {
    }

    /**
     * Each setter stores the given reference, null included, so passing null clears an earlier
     * value; it returns this for chaining.
     */
    public Builder os_name(Int32Value os_name) {
      this.os_name = os_name;
      return this;
    }

    public Builder model(StringValue model) {
      this.model = model;
      return this;
    }

    public Builder os_version(StringValue os_version) {
      this.os_version = os_version;
      return this;
    }

    public Builder os_build(StringValue os_build) {
      this.os_build = os_build;
      return this;
    }

    public Builder os_sdk(StringValue os_sdk) {
      this.os_sdk = os_sdk;
      return this;
    }

    public Builder os_kernel(StringValue os_kernel) {
      this.os_kernel = os_kernel;
      return this;
    }

    public Builder os_radio(StringValue os_radio) {
      this.os_radio = os_radio;
      return this;
    }

    public Builder manufacturer(StringValue manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }

    public Builder firmware(StringValue firmware) {
      this.firmware = firmware;
      return this;
    }

    public Builder root(Int32Value root) {
      this.root = root;
      return this;
    }

    public Builder uid(StringValue uid) {
      this.uid = uid;
      return this;
    }

    public Builder imei(StringValue imei) {
      this.imei = imei;
      return this;
    }

    public Builder internal_free_hdd_pct(DoubleValue internal_free_hdd_pct) {
      this.internal_free_hdd_pct = internal_free_hdd_pct;
      return this;
    }

    public Builder internal_free_hdd(DoubleValue internal_free_hdd) {
      this.internal_free_hdd = internal_free_hdd;
      return this;
    }

    public Builder internal_hdd_size(DoubleValue internal_hdd_size) {
      this.internal_hdd_size = internal_hdd_size;
      return this;
    }

    public Builder dqa_version(Int32Value dqa_version) {
      this.dqa_version = dqa_version;
      return this;
    }

    public Builder dqa_name(StringValue dqa_name) {
      this.dqa_name = dqa_name;
      return this;
    }

    public Builder dqa_conf(Int64Value dqa_conf) {
      this.dqa_conf = dqa_conf;
      return this;
    }

    public Builder app_name(StringValue app_name) {
      this.app_name = app_name;
      return this;
    }

    public Builder app_origin(Int32Value app_origin) {
      this.app_origin = app_origin;
      return this;
    }

    public Builder sdk_version(StringValue sdk_version) {
      this.sdk_version = sdk_version;
      return this;
    }

    public Builder screen_height(Int32Value screen_height) {
      this.screen_height = screen_height;
      return this;
    }

    public Builder screen_width(Int32Value screen_width) {
      this.screen_width = screen_width;
      return this;
    }

    public Builder screen_density(Int32Value screen_density) {
      this.screen_density = screen_density;
      return this;
    }

    public Builder tac(StringValue tac) {
      this.tac = tac;
      return this;
    }

    public Builder opt_in(Int32Value opt_in) {
      this.opt_in = opt_in;
      return this;
    }

    public Builder multi_app(Int32Value multi_app) {
      this.multi_app = multi_app;
      return this;
    }

    public Builder cluster_id_error(Int32Value cluster_id_error) {
      this.cluster_id_error = cluster_id_error;
      return this;
    }

    public Builder number_of_sim_slot(Int32Value number_of_sim_slot) {
      this.number_of_sim_slot = number_of_sim_slot;
      return this;
    }

    public Builder permission_status(Int64Value permission_status) {
      this.permission_status = permission_status;
      return this;
    }

    public Builder agreement(Agreement agreement) {
      this.agreement = agreement;
      return this;
    }

    public Builder boot_cause(StringValue boot_cause) {
      this.boot_cause = boot_cause;
      return this;
    }

    public Builder best_user_techno(Int32Value best_user_techno) {
      this.best_user_techno = best_user_techno;
      return this;
    }

    @Override
    public Boot build() {
      // Passes every field in constructor order plus the unknown fields gathered by
      // addUnknownField or addUnknownFields. Changing builder fields afterwards does not alter the
      // built Boot, whose fields are final.
      return new Boot(os_name, model, os_version, os_build, os_sdk, os_kernel, os_radio, manufacturer, firmware, root, uid, imei, internal_free_hdd_pct, internal_free_hdd, internal_hdd_size, dqa_version, dqa_name, dqa_conf, app_name, app_origin, sdk_version, screen_height, screen_width, screen_density, tac, opt_in, multi_app, cluster_id_error, number_of_sim_slot, permission_status, agreement, boot_cause, best_user_techno, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Boot extends ProtoAdapter<Boot> {
    /**
     * LENGTH_DELIMITED because Boot is a message, so when nested it is written as a length prefix
     * followed by its bytes.
     */
    public ProtoAdapter_Boot() {
      super(FieldEncoding.LENGTH_DELIMITED, Boot.class);
    }

    @Override
    public int encodedSize(Boot value) {
      // The size is the sum of each set field's size with its tag, plus the raw unknown bytes. For
      // a nested message of n bytes the cost is key + varint(n) + n, so a 10-byte StringValue adds
      // 12 bytes at tag 2 and 13 at tag 17. This must equal what encode writes, because an
      // enclosing message uses it as the length prefix.
      return (value.os_name != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.os_name) : 0)
          + (value.model != null ? StringValue.ADAPTER.encodedSizeWithTag(2, value.model) : 0)
          + (value.os_version != null ? StringValue.ADAPTER.encodedSizeWithTag(3, value.os_version) : 0)
          + (value.os_build != null ? StringValue.ADAPTER.encodedSizeWithTag(4, value.os_build) : 0)
          + (value.os_sdk != null ? StringValue.ADAPTER.encodedSizeWithTag(5, value.os_sdk) : 0)
          + (value.os_kernel != null ? StringValue.ADAPTER.encodedSizeWithTag(6, value.os_kernel) : 0)
          + (value.os_radio != null ? StringValue.ADAPTER.encodedSizeWithTag(7, value.os_radio) : 0)
          + (value.manufacturer != null ? StringValue.ADAPTER.encodedSizeWithTag(8, value.manufacturer) : 0)
          + (value.firmware != null ? StringValue.ADAPTER.encodedSizeWithTag(9, value.firmware) : 0)
          + (value.root != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.root) : 0)
          + (value.uid != null ? StringValue.ADAPTER.encodedSizeWithTag(11, value.uid) : 0)
          + (value.imei != null ? StringValue.ADAPTER.encodedSizeWithTag(12, value.imei) : 0)
          + (value.internal_free_hdd_pct != null ? DoubleValue.ADAPTER.encodedSizeWithTag(13, value.internal_free_hdd_pct) : 0)
          + (value.internal_free_hdd != null ? DoubleValue.ADAPTER.encodedSizeWithTag(14, value.internal_free_hdd) : 0)
          + (value.internal_hdd_size != null ? DoubleValue.ADAPTER.encodedSizeWithTag(15, value.internal_hdd_size) : 0)
          + (value.dqa_version != null ? Int32Value.ADAPTER.encodedSizeWithTag(16, value.dqa_version) : 0)
          + (value.dqa_name != null ? StringValue.ADAPTER.encodedSizeWithTag(17, value.dqa_name) : 0)
          + (value.dqa_conf != null ? Int64Value.ADAPTER.encodedSizeWithTag(18, value.dqa_conf) : 0)
          + (value.app_name != null ? StringValue.ADAPTER.encodedSizeWithTag(19, value.app_name) : 0)
          + (value.app_origin != null ? Int32Value.ADAPTER.encodedSizeWithTag(20, value.app_origin) : 0)
          + (value.sdk_version != null ? StringValue.ADAPTER.encodedSizeWithTag(21, value.sdk_version) : 0)
          + (value.screen_height != null ? Int32Value.ADAPTER.encodedSizeWithTag(22, value.screen_height) : 0)
          + (value.screen_width != null ? Int32Value.ADAPTER.encodedSizeWithTag(23, value.screen_width) : 0)
          + (value.screen_density != null ? Int32Value.ADAPTER.encodedSizeWithTag(24, value.screen_density) : 0)
          + (value.tac != null ? StringValue.ADAPTER.encodedSizeWithTag(25, value.tac) : 0)
          + (value.opt_in != null ? Int32Value.ADAPTER.encodedSizeWithTag(26, value.opt_in) : 0)
          + (value.multi_app != null ? Int32Value.ADAPTER.encodedSizeWithTag(27, value.multi_app) : 0)
          + (value.cluster_id_error != null ? Int32Value.ADAPTER.encodedSizeWithTag(28, value.cluster_id_error) : 0)
          + (value.number_of_sim_slot != null ? Int32Value.ADAPTER.encodedSizeWithTag(29, value.number_of_sim_slot) : 0)
          + (value.permission_status != null ? Int64Value.ADAPTER.encodedSizeWithTag(30, value.permission_status) : 0)
          + (value.agreement != null ? Agreement.ADAPTER.encodedSizeWithTag(31, value.agreement) : 0)
          + (value.boot_cause != null ? StringValue.ADAPTER.encodedSizeWithTag(32, value.boot_cause) : 0)
          + (value.best_user_techno != null ? Int32Value.ADAPTER.encodedSizeWithTag(33, value.best_user_techno) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Boot value) throws IOException {
      // Fields are written in ascending tag order, each only when non-null, with the same adapters
      // and tags that encodedSize counts.
      if (value.os_name != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.os_name);
      if (value.model != null) StringValue.ADAPTER.encodeWithTag(writer, 2, value.model);
      if (value.os_version != null) StringValue.ADAPTER.encodeWithTag(writer, 3, value.os_version);
      if (value.os_build != null) StringValue.ADAPTER.encodeWithTag(writer, 4, value.os_build);
      if (value.os_sdk != null) StringValue.ADAPTER.encodeWithTag(writer, 5, value.os_sdk);
      if (value.os_kernel != null) StringValue.ADAPTER.encodeWithTag(writer, 6, value.os_kernel);
      if (value.os_radio != null) StringValue.ADAPTER.encodeWithTag(writer, 7, value.os_radio);
      if (value.manufacturer != null) StringValue.ADAPTER.encodeWithTag(writer, 8, value.manufacturer);
      if (value.firmware != null) StringValue.ADAPTER.encodeWithTag(writer, 9, value.firmware);
      if (value.root != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.root);
      if (value.uid != null) StringValue.ADAPTER.encodeWithTag(writer, 11, value.uid);
      if (value.imei != null) StringValue.ADAPTER.encodeWithTag(writer, 12, value.imei);
      // DoubleValue fields are written like the others, as nested length-delimited messages rather
      // than bare doubles.
      if (value.internal_free_hdd_pct != null) DoubleValue.ADAPTER.encodeWithTag(writer, 13, value.internal_free_hdd_pct);
      if (value.internal_free_hdd != null) DoubleValue.ADAPTER.encodeWithTag(writer, 14, value.internal_free_hdd);
      if (value.internal_hdd_size != null) DoubleValue.ADAPTER.encodeWithTag(writer, 15, value.internal_hdd_size);
      if (value.dqa_version != null) Int32Value.ADAPTER.encodeWithTag(writer, 16, value.dqa_version);
      if (value.dqa_name != null) StringValue.ADAPTER.encodeWithTag(writer, 17, value.dqa_name);
      if (value.dqa_conf != null) Int64Value.ADAPTER.encodeWithTag(writer, 18, value.dqa_conf);
      if (value.app_name != null) StringValue.ADAPTER.encodeWithTag(writer, 19, value.app_name);
      if (value.app_origin != null) Int32Value.ADAPTER.encodeWithTag(writer, 20, value.app_origin);
      if (value.sdk_version != null) StringValue.ADAPTER.encodeWithTag(writer, 21, value.sdk_version);
      if (value.screen_height != null) Int32Value.ADAPTER.encodeWithTag(writer, 22, value.screen_height);
      if (value.screen_width != null) Int32Value.ADAPTER.encodeWithTag(writer, 23, value.screen_width);
      if (value.screen_density != null) Int32Value.ADAPTER.encodeWithTag(writer, 24, value.screen_density);
      if (value.tac != null) StringValue.ADAPTER.encodeWithTag(writer, 25, value.tac);
      if (value.opt_in != null) Int32Value.ADAPTER.encodeWithTag(writer, 26, value.opt_in);
      if (value.multi_app != null) Int32Value.ADAPTER.encodeWithTag(writer, 27, value.multi_app);
      if (value.cluster_id_error != null) Int32Value.ADAPTER.encodeWithTag(writer, 28, value.cluster_id_error);
      if (value.number_of_sim_slot != null) Int32Value.ADAPTER.encodeWithTag(writer, 29, value.number_of_sim_slot);
      if (value.permission_status != null) Int64Value.ADAPTER.encodeWithTag(writer, 30, value.permission_status);
      // Agreement is nested the same way, with its length prefix taken from Agreement.ADAPTER.
      if (value.agreement != null) Agreement.ADAPTER.encodeWithTag(writer, 31, value.agreement);
      if (value.boot_cause != null) StringValue.ADAPTER.encodeWithTag(writer, 32, value.boot_cause);
      if (value.best_user_techno != null) Int32Value.ADAPTER.encodeWithTag(writer, 33, value.best_user_techno);
      // Unknown fields are written last as raw bytes that already carry their own keys, so a
      // decoder meets them after all known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Boot decode(ProtoReader reader) throws IOException {
      // Fields are gathered in a Builder, so any subset may arrive, in any order.
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must get back once the loop ends; together
      // the two calls bracket this message's bytes in the stream.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up, so an empty message yields a
      // Boot with every field null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each known tag decodes its nested message in full. If a tag repeats, the setter
          // replaces the earlier value, so the last occurrence wins and the two are not merged.
          case 1: builder.os_name(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.model(StringValue.ADAPTER.decode(reader)); break;
          case 3: builder.os_version(StringValue.ADAPTER.decode(reader)); break;
          case 4: builder.os_build(StringValue.ADAPTER.decode(reader)); break;
          case 5: builder.os_sdk(StringValue.ADAPTER.decode(reader)); break;
          case 6: builder.os_kernel(StringValue.ADAPTER.decode(reader)); break;
          case 7: builder.os_radio(StringValue.ADAPTER.decode(reader)); break;
          case 8: builder.manufacturer(StringValue.ADAPTER.decode(reader)); break;
          case 9: builder.firmware(StringValue.ADAPTER.decode(reader)); break;
          case 10: builder.root(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.uid(StringValue.ADAPTER.decode(reader)); break;
          case 12: builder.imei(StringValue.ADAPTER.decode(reader)); break;
          case 13: builder.internal_free_hdd_pct(DoubleValue.ADAPTER.decode(reader)); break;
          case 14: builder.internal_free_hdd(DoubleValue.ADAPTER.decode(reader)); break;
          case 15: builder.internal_hdd_size(DoubleValue.ADAPTER.decode(reader)); break;
          case 16: builder.dqa_version(Int32Value.ADAPTER.decode(reader)); break;
          case 17: builder.dqa_name(StringValue.ADAPTER.decode(reader)); break;
          case 18: builder.dqa_conf(Int64Value.ADAPTER.decode(reader)); break;
          case 19: builder.app_name(StringValue.ADAPTER.decode(reader)); break;
          case 20: builder.app_origin(Int32Value.ADAPTER.decode(reader)); break;
          case 21: builder.sdk_version(StringValue.ADAPTER.decode(reader)); break;
          case 22: builder.screen_height(Int32Value.ADAPTER.decode(reader)); break;
          case 23: builder.screen_width(Int32Value.ADAPTER.decode(reader)); break;
          case 24: builder.screen_density(Int32Value.ADAPTER.decode(reader)); break;
          case 25: builder.tac(StringValue.ADAPTER.decode(reader)); break;
          case 26: builder.opt_in(Int32Value.ADAPTER.decode(reader)); break;
          case 27: builder.multi_app(Int32Value.ADAPTER.decode(reader)); break;
          case 28: builder.cluster_id_error(Int32Value.ADAPTER.decode(reader)); break;
          case 29: builder.number_of_sim_slot(Int32Value.ADAPTER.decode(reader)); break;
          case 30: builder.permission_status(Int64Value.ADAPTER.decode(reader)); break;
          // Agreement is read by its own adapter, which consumes its nested length-delimited
          // bytes.
          case 31: builder.agreement(Agreement.ADAPTER.decode(reader)); break;
          case 32: builder.boot_cause(StringValue.ADAPTER.decode(reader)); break;
          case 33: builder.best_user_techno(Int32Value.ADAPTER.decode(reader)); break;
          // Any tag outside 1 to 33 is read raw according to its wire encoding and kept, so encode
          // can write it back.
          default: {
            // peekFieldEncoding gives the wire type of the current tag, which picks the raw
            // adapter used to read its value.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // The tag and encoding are stored with the value so the same key can be written again
            // on encode.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This must come after the loop and before build, because it closes this message's scope in
      // the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Boot redact(Boot value) {
      // Starts from a builder copy, so the input Boot is left unchanged.
      Builder builder = value.newBuilder();
      // Every field follows the same pattern: only a set field is passed to its own adapter's
      // redact, and unset fields stay null.
      if (builder.os_name != null) builder.os_name = Int32Value.ADAPTER.redact(builder.os_name);
      if (builder.model != null) builder.model = StringValue.ADAPTER.redact(builder.model);
      if (builder.os_version != null) builder.os_version = StringValue.ADAPTER.redact(builder.os_version);
      if (builder.os_build != null) builder.os_build = StringValue.ADAPTER.redact(builder.os_build);
      if (builder.os_sdk != null) builder.os_sdk = StringValue.ADAPTER.redact(builder.os_sdk);
      if (builder.os_kernel != null) builder.os_kernel = StringValue.ADAPTER.redact(builder.os_kernel);
      if (builder.os_radio != null) builder.os_radio = StringValue.ADAPTER.redact(builder.os_radio);
      if (builder.manufacturer != null) builder.manufacturer = StringValue.ADAPTER.redact(builder.manufacturer);
      if (builder.firmware != null) builder.firmware = StringValue.ADAPTER.redact(builder.firmware);
      if (builder.root != null) builder.root = Int32Value.ADAPTER.redact(builder.root);
      if (builder.uid != null) builder.uid = StringValue.ADAPTER.redact(builder.uid);
      if (builder.imei != null) builder.imei = StringValue.ADAPTER.redact(builder.imei);
      if (builder.internal_free_hdd_pct != null) builder.internal_free_hdd_pct = DoubleValue.ADAPTER.redact(builder.internal_free_hdd_pct);
      if (builder.internal_free_hdd != null) builder.internal_free_hdd = DoubleValue.ADAPTER.redact(builder.internal_free_hdd);
      if (builder.internal_hdd_size != null) builder.internal_hdd_size = DoubleValue.ADAPTER.redact(builder.internal_hdd_size);
      if (builder.dqa_version != null) builder.dqa_version = Int32Value.ADAPTER.redact(builder.dqa_version);
      if (builder.dqa_name != null) builder.dqa_name = StringValue.ADAPTER.redact(builder.dqa_name);
      if (builder.dqa_conf != null) builder.dqa_conf = Int64Value.ADAPTER.redact(builder.dqa_conf);
      if (builder.app_name != null) builder.app_name = StringValue.ADAPTER.redact(builder.app_name);
      if (builder.app_origin != null) builder.app_origin = Int32Value.ADAPTER.redact(builder.app_origin);
      if (builder.sdk_version != null) builder.sdk_version = StringValue.ADAPTER.redact(builder.sdk_version);
      if (builder.screen_height != null) builder.screen_height = Int32Value.ADAPTER.redact(builder.screen_height);
      if (builder.screen_width != null) builder.screen_width = Int32Value.ADAPTER.redact(builder.screen_width);
      if (builder.screen_density != null) builder.screen_density = Int32Value.ADAPTER.redact(builder.screen_density);
      if (builder.tac != null) builder.tac = StringValue.ADAPTER.redact(builder.tac);
      if (builder.opt_in != null) builder.opt_in = Int32Value.ADAPTER.redact(builder.opt_in);
      if (builder.multi_app != null) builder.multi_app = Int32Value.ADAPTER.redact(builder.multi_app);
      if (builder.cluster_id_error != null) builder.cluster_id_error = Int32Value.ADAPTER.redact(builder.cluster_id_error);
      if (builder.number_of_sim_slot != null) builder.number_of_sim_slot = Int32Value.ADAPTER.redact(builder.number_of_sim_slot);
      if (builder.permission_status != null) builder.permission_status = Int64Value.ADAPTER.redact(builder.permission_status);
      // Agreement's redact runs too, so whatever that type removes is removed inside Boot as well.
      if (builder.agreement != null) builder.agreement = Agreement.ADAPTER.redact(builder.agreement);
      if (builder.boot_cause != null) builder.boot_cause = StringValue.ADAPTER.redact(builder.boot_cause);
      if (builder.best_user_techno != null) builder.best_user_techno = Int32Value.ADAPTER.redact(builder.best_user_techno);
      // Unknown-field bytes are dropped from the result. No field of Boot itself is set to null
      // here, so what is removed from each nested value depends on that type's own redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
