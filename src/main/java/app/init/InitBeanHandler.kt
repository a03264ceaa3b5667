package app.init

import app.initconfig.InitConfig
import com.melnelia.shared.bean.InitBean

/** Takes a freshly loaded init bean: its config's start-up settings. */
object InitBeanHandler {
    fun handle(initBean: InitBean) {
        InitConfig.update(initBean.config)
    }
}
