package com.cytedex.decibel.sleep.blankj;

/**
 * 事件类型为<b>AbsEvent</b>的数据总线接口
 */

public interface IBus {
    /**
     * 注册
     */
    void register(Object object);

    /**
     * 解除注册
     */
    void unregister(Object object);

    /**
     * 发送事件
     */
    void post(AbsEvent event);

    /**
     * 发送粘性事件
     */
    void postSticky(AbsEvent event);

    /**
     * 自定义事件抽象基类
     */
    abstract class AbsEvent {

        /**
         * 返回事件标识
         *
         * @return 事件标识
         */
        public abstract int getTag();
    }
}
