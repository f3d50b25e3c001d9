package converter

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/** Reads and writes the API's JSON bodies with the given Gson. */
fun JsonConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)
