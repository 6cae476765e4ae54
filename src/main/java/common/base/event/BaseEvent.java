/*
 * The constructors chain, so a two-object event sets type, then obj1, then obj2; objects not
 * passed stay null.
 */
package common.base.event;

/**
 * 事件基类：type 说明事件，obj1、obj2 携带数据
 */
public class BaseEvent {
    public int type;
    public Object obj1;
    public Object obj2;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, Object obj1) {
        this(type);
        this.obj1 = obj1;
    }

    public BaseEvent(int type, Object obj1, Object obj2) {
        this(type, obj1);
        this.obj2 = obj2;
    }
}
