/* Stand-in for the product's libEncrypt.so (com.mm.dss.encrypt.EncryptUtil's two keys). It holds no
 * key: each answers the Java system property a run or test sets ("encrypt.appkey" / "encrypt.key"),
 * else the environment variable (ENCRYPT_APPKEY / ENCRYPT_KEY), else null. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *prop, const char *var) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring v = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, prop));
    if (v != NULL || (*env)->ExceptionCheck(env)) return v;
    const char *e = getenv(var);
    return e == NULL ? NULL : (*env)->NewStringUTF(env, e);
}

JNIEXPORT jstring JNICALL Java_com_mm_dss_encrypt_EncryptUtil_getAppKey(JNIEnv *env, jclass cls) {
    return setting(env, "encrypt.appkey", "ENCRYPT_APPKEY");
}

JNIEXPORT jstring JNICALL Java_com_mm_dss_encrypt_EncryptUtil_getEncryptKey(JNIEnv *env, jclass cls) {
    return setting(env, "encrypt.key", "ENCRYPT_KEY");
}
