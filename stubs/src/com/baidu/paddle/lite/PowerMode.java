// Stand-in for Paddle Lite's PowerMode.
package com.baidu.paddle.lite;

public enum PowerMode {
    LITE_POWER_HIGH
}
