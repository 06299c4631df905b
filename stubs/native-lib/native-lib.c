/*
 * Stand-in for the app's native library "native-lib", whose source is not part of the project.
 * UtilityMethods.getAppKvalues(key) returns the JVM system property named key, or "" when it is
 * unset; the library holds no value of its own.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_taltaria_post_agro_com_taltaria_Utility_UtilityMethods_getAppKvalues(JNIEnv *env, jobject thiz, jstring key) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key, (*env)->NewStringUTF(env, ""));
}
