/*
 * Collects request parameters in a Builder and turns them into a JSON request body. Puts go into
 * the builder's HashMap, and build hands that same map to RequestParam. requestBody serializes the
 * map with JsonUtil under the UTF-8 JSON media type.
 */
package com.lorrenor.learn.net

import com.lorrenor.learn.util.JsonUtil

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

class RequestParam(builder: Builder) {
    private val params: HashMap<String, Any?>
    fun requestBody(): RequestBody {
        return RequestBody.create(JSON, JsonUtil.toJson(params))
    }

    class Builder {
        val allParam: HashMap<String, Any?> = HashMap()
        fun putParam(key: String, value: Any?): Builder {
            allParam[key] = value
            return this
        }

        fun putParam(map: Map<String, *>): Builder {
            strToObject(map)
            return this
        }

        fun build(): RequestParam {
            return RequestParam(this)
        }

        private fun strToObject(params: Map<String, *>?) {
            if (null != params) {
                var key: String
                val it = params.keys.iterator()
                while (it.hasNext()) {
                    // A key that is already present is overwritten by the map's value.
                    key = it.next()
                    allParam[key] = params[key]
                }
            }
        }
    }

    companion object {
        private val JSON = MediaType.parse("application/json; charset=utf-8")
        fun paramBuild(): Builder {
            return Builder()
        }
    }

    init {
        // The map is shared, not copied, so puts made on the builder after build still change this
        // body.
        params = builder.allParam
    }
}
