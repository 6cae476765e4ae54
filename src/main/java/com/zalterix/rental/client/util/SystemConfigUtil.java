/*
 * Holds the SystemBean configuration in one shared instance, created when SystemInstance is first
 * loaded, normally through getInstance.
 */
package com.zalterix.rental.client.util;

import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.torvato.utils.CacheUtils;

 /**
 * 系统统一配置数据管理
 */
public class SystemConfigUtil {

    private  SystemBean systemBean;

    private SystemConfigUtil() {
    }



    public static class SystemInstance {
        public static SystemConfigUtil instance = new SystemConfigUtil();
    }

    public static SystemConfigUtil getInstance() {
        return SystemInstance.instance;
    }

    public void setSysConfigEntity(SystemBean systemBean) {
        this.systemBean = systemBean;
    }

    /**
     * Always reloads from CacheUtils under "SYSTEM_BEAN", replacing any bean given to
     * setSysConfigEntity. It returns a new empty SystemBean when nothing is cached.
     */
    public  SystemBean getSysConfigEntity() {
        SystemBean systemBean=CacheUtils.getObject("SYSTEM_BEAN", SystemBean.class);
        this.systemBean=systemBean;
        return systemBean!=null?systemBean:new SystemBean();
    }

}
