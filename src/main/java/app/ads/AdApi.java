/*
 * Retrofit interface for two form-encoded POSTs to a URL given on each call; one sends an exchange
 * token as field xchnage_tok, the other a custom key.
 */
package app.ads;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AdApi {
    @POST
    @FormUrlEncoded
    Call<ResponseBody> postExchangeToken(@Url String url, @Field("xchnage_tok") String exchangeToken);

    @POST
    @FormUrlEncoded
    Call<ResponseBody> postCustomKey(@Url String url, @Field("custom_key") String customKey);
}
