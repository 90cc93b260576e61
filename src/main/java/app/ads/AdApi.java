package app.ads;

import f9.y_2;

import l8.c0_2;

public interface AdApi {
    /**
     * Form POST to a caller-given URL; the field name is spelled "xchnage_tok".
     */
    @f9.o
    @f9.e_2
    d9.b_2<c0_2> postExchangeToken(@y_2 String url, @f9.c_2("xchnage_tok") String exchangeToken);

    /**
     * Form POST carrying custom_key to the URL passed in.
     */
    @f9.o
    @f9.e_2
    d9.b_2<c0_2> postCustomKey(@y_2 String url, @f9.c_2("custom_key") String customKey);
}
