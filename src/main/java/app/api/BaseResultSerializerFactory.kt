/*
 * Wraps a data serializer in a BaseResultSerializer, returned star-projected so callers need no
 * type argument.
 */
package app.api

import kotlinx.serialization.KSerializer

class BaseResultSerializerFactory  {
    fun <T> serializer(dataSerializer: KSerializer<T>): KSerializer<*> = BaseResultSerializer(dataSerializer)

}
