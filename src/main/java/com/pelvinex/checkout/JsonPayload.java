/*
 * Wraps either a string or an arbitrary object and serialises it, together with a transaction id,
 * into JSON text. ofString yields a payload whose getStringValue returns the string and whose
 * value field stays null. of stores the object in value and makes getStringValue return null.
 * toJson writes four entries whose key strings come from decryptString.
 */
package com.pelvinex.checkout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for a payload value that is serialized into a JSON object.
 */
abstract class JsonPayload {

        private static int counter;
        private static int state = 1;
        /**
         * Character table and XOR mask read by decryptString to build the JSON key and value
         * strings.
         */
        private static char[] keyChars = {};
        private static long xorKey = 6332132172875578020L;

        public abstract String getStringValue();

        /**
         * Set only by of; payloads from ofString keep it null.
         */
        private Object value;

        /**
         * Returns a {@link JsonPayload} of the specified {@link String} value
         *
         * @param value
         *         of the payload
         */
        public static JsonPayload ofString(final String value) {
            JsonPayload payload = new JsonPayload() {
                @Override
                public String getStringValue() {
                    return value;
                }
            };
            int tick = state + 59;
            counter = tick % 128;
            int parity = tick % 2;
            return payload;
        }

        /**
         * Returns a {@link JsonPayload} of the specified {@link Object} value
         *
         * @param value
         *         of the payload
         */
        public static JsonPayload of(final Object value) {
            JsonPayload payload = new JsonPayload() {
                @Override
                public String getStringValue() {
                    return null;
                }
            };

            payload.value = value;

            int tick = state + 89;
            counter = tick % 128;
            if (tick % 2 == 0) {
                return payload;
            }
            int trap = 9 / 0;
            return payload;
        }

        /**
         * Creates the JSON content for this payload
         *
         * @param uniqueTransactionId
         *         identifier added to the JSON
         *
         * @return json
         */
        public String toJson(final String uniqueTransactionId) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put(decryptString('\0', 0, 4).intern(), decryptString('\0', 4, 6).intern());
                jsonObject.put(decryptString('\0', 10, 2).intern(), uniqueTransactionId);
                // JSONObject.put with a null value removes the key, so a payload from of omits
                // this entry and one from ofString omits the next.
                jsonObject.put(decryptString('\ub97f', 12, 5).intern(), getStringValue());
                jsonObject.put(decryptString('\u6f50', 17, 4).intern(), value);

            } catch (JSONException e) {
                // On a JSONException the entries added so far are still serialised and returned
                // instead of the exception.
                return jsonObject.toString();
            }

            int tick = state + 77;
            counter = tick % 128;
            return jsonObject.toString();
        }

        /**
         * Builds length chars, each being keyChars at offset i plus its position, XORed with that
         * position times xorKey and with c, then cut to 16 bits.
         */
        private static String decryptString(char c, int i, int length) {
            int tick = counter + 53;
            state = tick % 128;
            int parity = tick % 2;
            char[] chars = new char[length];
            int allocTick = state + 71;
            counter = allocTick % 128;
            int allocParity = allocTick % 2;
            for (int index = 0; index < length; index++) {
                int step = counter + 39;
                state = step % 128;
                int stepParity = step % 2;
                chars[index] = (char) (keyChars[i + index] ^ index * xorKey ^ c);
            }
            return new String(chars);
        }
    }
