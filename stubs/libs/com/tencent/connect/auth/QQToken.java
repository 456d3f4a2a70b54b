// Stand-in for the QQ open SDK's session token (sign-in with QQ). Only passed from
// Tencent.getQQToken() to UserInfo; nothing reads it.
package com.tencent.connect.auth;

public class QQToken {
}
