// Stand-in for the Sina Weibo SDK's exception (com.sina.weibo.sdk.exception), a sign-in service.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
