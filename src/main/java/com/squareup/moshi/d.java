package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * JSON array adapter for List, Collection and Set types.
 */
public abstract class d<C extends Collection<T>, T> extends JsonAdapter<C> {
  public static final JsonAdapter.Factory b = new JsonAdapter.Factory() {
    @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
        Moshi moshi) {
      Class<?> rawType = Types.getRawType(type);
      // Qualified types are left to other factories; this one handles only unannotated List,
      // Collection and Set.
      if (!annotations.isEmpty()) {
        return null;
      }

      if (rawType == List.class || rawType == Collection.class) {
        // nullSafe lets a JSON null read as null and a null value write as null, instead of
        // reaching beginArray.
        return d.b(type, moshi).nullSafe();
      } else if (rawType == Set.class) {
        // Sets keep insertion order and drop duplicates, so [1,1,2] reads as {1,2}.
        return d.d(type, moshi).nullSafe();
      }

      // Concrete types such as ArrayList or HashSet are not matched here.
      return null;
    }
  };

  public final JsonAdapter<T> a;

  public d(JsonAdapter<T> adapter) {
    this.a = adapter;
  }

  /** Creates the empty collection that array elements are read into. */
  public abstract C c();

  /** Adapter that reads JSON arrays into an ArrayList. */
  public static <T> JsonAdapter<Collection<T>> b(
      Type type, Moshi moshi) {
    // The element type comes from the Collection type argument, so List<String> gives String.
    Type elementType = Types.collectionElementType(type, Collection.class);
    JsonAdapter<T> elementAdapter = moshi.adapter(elementType);
    return new d<Collection<T>, T>(elementAdapter) {
      @Override public Collection<T> c() {
        return new ArrayList<>();
      }

      @Override public Collection<T> fromJson(JsonReader reader) throws IOException {
        return a_5(reader);
      }

      @Override public void toJson(JsonWriter writer, Collection<T> value) throws IOException {
        e(writer, value);
      }
    };
  }

  /** Adapter that reads JSON arrays into a LinkedHashSet. */
  public static <T> JsonAdapter<Set<T>> d(
      Type type, Moshi moshi) {
    Type elementType = Types.collectionElementType(type, Collection.class);
    JsonAdapter<T> elementAdapter = moshi.adapter(elementType);
    return new d<Set<T>, T>(elementAdapter) {
      @Override public Set<T> c() {
        return new LinkedHashSet<>();
      }

      @Override public Set<T> fromJson(JsonReader reader) throws IOException {
        return a_5(reader);
      }

      @Override public void toJson(JsonWriter writer, Set<T> value) throws IOException {
        e(writer, value);
      }
    };
  }

  /** Reads a JSON array, converting each element with the element adapter. */
  public C a_5(JsonReader reader) throws IOException {
    // A new collection is created on every read, so results are never shared between calls.
    C result = c();
    reader.beginArray();
    while (reader.hasNext()) {
      // Elements are added in array order, including any null the element adapter returns.
      result.add(a.fromJson(reader));
    }
    reader.endArray();
    return result;
  }

  /** Writes the collection as a JSON array using the element adapter. */
  public void e(JsonWriter writer, C value) throws IOException {
    writer.beginArray();
    for (T element : value) {
      a.toJson(writer, element);
    }
    writer.endArray();
  }

  @Override public String toString() {
    return a + ".collection()";
  }
}
