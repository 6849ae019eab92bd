/*
 * Retrofit converter that reads the whole response body as text and parses it with
 * Integer.valueOf. For example, "42" gives 42, but "42\n" throws NumberFormatException because no
 * trimming is done.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class IntegerResponseConverter implements Converter {
    public static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    public IntegerResponseConverter() {
    }

    public Integer parseInteger(ResponseBody body) throws IOException {
        return Integer.valueOf(body.string());
    }

    @Override
    public Object convert(Object obj) throws IOException {
        return parseInteger((ResponseBody) obj);
    }
}
