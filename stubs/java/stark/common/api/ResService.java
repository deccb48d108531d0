package stark.common.api;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service of the resource API stand-in.
 */
interface ResService {

    @POST
    Call<ResResponse> getTagResourceList(@Url String url, @Body Map<String, Object> params);
}
