/*
 * Builds the Retrofit country service: base URL from the country.base.url system property or the
 * default, Gson with the custom single and list deserializers, the RxJava2 call adapter, and an
 * OkHttp client that logs full bodies. getInstance returns a new client each time, and
 * getCountryService builds a fresh Retrofit on every call.
 */
package com.galtator.smartbarcode.scanner.data.remote;

import com.galtator.smartbarcode.scanner.data.entity.Country;
import com.galtator.smartbarcode.scanner.data.remote.service.CountryService;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class RemoteClient {

    private Retrofit createCountryRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("country.base.url", "http://ip-api.com/"))
                .addConverterFactory(GsonConverterFactory.create(gsonCountryDeserializer()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(provideOkHttpClient())
                .build();
    }

    public static RemoteClient getInstance() {
        return new RemoteClient();
    }

    private Gson gsonCountryDeserializer() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(new TypeToken<Country>() {
        }.getType(), new RemoteDeserializer<Country>());
        gsonBuilder.registerTypeAdapter(new TypeToken<List<Country>>() {
        }.getType(), new RemoteListDeserializer<List<Country>>());
        // Lenient mode accepts loosely formed JSON instead of failing.
        gsonBuilder.setLenient();
        return gsonBuilder.create();
    }

    private OkHttpClient provideOkHttpClient() {
        // BODY level logs request and response headers and bodies.
        return new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)).build();
    }

    public CountryService getCountryService() {
        return createCountryRetrofit().create(CountryService.class);
    }
}
