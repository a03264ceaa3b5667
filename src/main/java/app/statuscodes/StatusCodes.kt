package app.statuscodes

import app.network.StatusPolicy

/**
 * HTTP 状态码常量
 */
class StatusCodes : StatusPolicy {

    /**
     * Membership is exact: only these seven codes are in the set, and every other status is
     * absent.
     */
    companion object {

        /**
         * 状态码集合
         */
        @JvmField
        val statusCodes = setOf(
            300, // Multiple Choices（多种选择）
            301, // Moved Permanently（永久移动）
            404, // Not Found（找不到资源）
            405, // Method Not Allowed（请求方法不允许）
            410, // Gone（资源已永久删除，且没有转发地址）
            414, // URI Too Long（请求URI过长）
            501  // Not Implemented（服务器不支持该功能）
        )
    }
}
