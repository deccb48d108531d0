package gsonresponse;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 将JSON响应体解析为对象
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    /**
     * Decides the result type and how each value is read; gson only supplies the reader settings.
     */
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Consumes and closes the body, so the same ResponseBody cannot be converted twice.
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        // charStream decodes with the charset of the response's content type (UTF-8 when none),
        // and the reader takes the Gson instance's settings such as leniency.
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Anything after the first value means the body was not the single document expected.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                // JsonIOException is unchecked, so it passes up outside the declared IOException.
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closing releases the connection back to the pool even when parsing fails.
            value.close();
        }
    }
}
