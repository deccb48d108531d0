package gsonresponse;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

public class GsonResponseBodyConverterTest {

    // Lenient, so the reader itself accepts a second top-level value and the converter's own
    // check has to reject it (a strict reader fails earlier with MalformedJsonException).
    private final Gson mGson = new GsonBuilder().setLenient().create();
    /**
     * The anonymous subclass keeps the full generic type for Gson.
     */
    private final TypeToken<Map<String, List<Integer>>> mType = new TypeToken<Map<String, List<Integer>>>() {
    };

    /**
     * A new converter per call, built on the adapter of the declared type.
     */
    private Map<String, List<Integer>> convert(String json) throws IOException {
        GsonResponseBodyConverter<Map<String, List<Integer>>> converter =
                new GsonResponseBodyConverter<>(mGson, mGson.getAdapter(mType));
        return converter.convert(ResponseBody.create(json, MediaType.get("application/json")));
    }

    @Test
    public void convertsToDeclaredType() throws IOException {
        Map<String, List<Integer>> result = convert("{\"beats\":[1,2,3]}");
        // The element type comes from the adapter, so the numbers arrive as Integers.
        assertEquals(Integer.valueOf(3), result.get("beats").get(2));
    }

    @Test(expected = JsonIOException.class)
    public void trailingContentThrows() throws IOException {
        // The second object after the space is the trailing content.
        convert("{\"beats\":[1]} {\"beats\":[2]}");
    }
}
