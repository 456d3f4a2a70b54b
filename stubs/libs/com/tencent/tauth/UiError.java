// Stand-in for the QQ open SDK's error type (sign-in with QQ). Only used as a parameter type; the
// stand-in never reports an error.
package com.tencent.tauth;

public class UiError {
}
