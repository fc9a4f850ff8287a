/* Stand-in for the app's native library "constant" (libconstant.so), which the app's Java
 * source loads but does not hold. It knows no signing hash: getSignature() answers an empty
 * string, so MainActivity's signature check runs exactly as written. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_solvavel_commons_activity_MainActivity_getSignature(JNIEnv *env, jclass cls)
{
    return (*env)->NewStringUTF(env, "");
}
