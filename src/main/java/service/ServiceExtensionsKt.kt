/*
 * Builds a Retrofit service implementation from a reified type argument.
 */
package service

import retrofit2.Retrofit

/**
 * Reified T lets callers write a<Api>() instead of passing a Class object.
 */
inline fun <reified T> Retrofit.a() = this.create(T::class.java)
