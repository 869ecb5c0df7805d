package com.pelvinex.checkout;

import android.content.Context;

final class DeviceInfo {

    private static int indexA;
    private static int indexB = 1;
    private static long mask = 883720233135159683L;


    static String buildAgent(Context context, String wrapperPlatform, String customDeviceInfo) {
        String agent = wrapperPlatform + decodeString('\u24a8', 0, 30).intern();
        if (customDeviceInfo != null) {
            int i = indexA;
            indexB = (i + 67) % 128;
            int i1 = (i + 67) % 2;
            if (customDeviceInfo.toString().equalsIgnoreCase(decodeString('\u53c0', 30, 14).intern())) {
                agent += decodeString('\u49cb', 44, 1).intern() + customDeviceInfo;
            } else {
                agent = new StringBuilder().append(agent).append(decodeString('\u0000', 45, 7).intern()).append(customDeviceInfo.toLowerCase()).toString();
                indexB = (indexA + 9) % 128;
                int i2 = (indexA + 9) % 2;
            }
        } else {
            agent = new StringBuilder().append(agent).append(decodeString('\u0000', 45, 7).intern()).append(decodeString('\uff2a', 52, 8).intern().toLowerCase()).toString();
        }
        boolean firstCheck = AndroidUtils.isAvailable(context, decodeString('\u0000', 60, 36).intern());
        boolean secondCheck = AndroidUtils.isAvailable(context, decodeString('\u0000', 96, 24).intern());
        agent = agent + decodeString('\u0000', 120, 22).intern() + String.valueOf(firstCheck) + decodeString('\u3a9c', 142, 23).intern() + String.valueOf(secondCheck);
        return agent;
    }

    static String getLabel() {
        int i = indexB;
        indexA = (i + 91) % 128;
        String label = (i + 91) % 2 == 1 ? decodeString('\u0000', 17966, 21).intern() : decodeString('\u0000', 165, 37).intern();
        indexA = (indexB + 47) % 128;
        int i2 = (indexB + 47) % 2;
        return label;
    }

    // Decodes an obfuscated string constant from the shared table.
    private static String decodeString(char key, int offset, int length) {
        int i = indexA;
        indexB = (i + 55) % 128;
        int i2 = (i + 55) % 2;
        char[] result = new char[length];
        indexB = (indexA + 67) % 128;
        for (int i3 = 0; i3 < length; i3++) {
            result[i3] = (char) (table[offset + i3] ^ ((long) i3 * mask) ^ key);
        }
        String decoded = new String(result);
        indexB = (indexA + 11) % 128;
        int i4 = (indexA + 11) % 2;
        return decoded;
    }


    private static char[] table = {};

}
