/*
 * Base OkGo callback that parses a reply into T and routes it to handleSuccess or handleFailure.
 * convertResponse picks the target type and delegates to ResponseConverter. onSuccess then uses
 * reflection to find where errorCode is declared: on T's parent class, its grandparent, or T
 * itself. It reads the code through the matching getter, and dispatch treats 0 or 200 as success.
 * Transport errors and converter exceptions arrive in onError, which rebuilds a BaseVo from the
 * exception message; subclasses implement only the two handlers.
 */
package com.cytedex.workit.network;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * A constructor sets at most one of these two fields. A given Class is handed to a new
     * ResponseConverter on every call, while a type derived from the subclass is computed once and
     * kept in entityType.
     */
    private Type entityType;//以下两个字段，框架中使用，用于封装泛型后的响应结果

    private Class<T> entityClass;

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        T t;
        int level;
        try {
            // A null body makes the reflection below throw, which the catch turns into a 500
            // failure.
            t = response.body();

            // Level records where errorCode is declared: 1 for the parent, 2 for the grandparent,
            // otherwise 0, leaving T itself to be checked later. For example, DataResponse's
            // parent is Object, which has no errorCode and no superclass, so its level is 0.
            if (hasErrorCode(t))
            {
                level = 1;
            }
            else if (hasNestedErrorCode(t))
            {
                level = 2;
            }
            else
            {
                level = 0;
            }
        } catch (Exception ex)
        {
            Log.e("111", "onSuccess: "+ex );
            BaseVo respBody = new BaseVo();
            respBody.setErrorCode(500);
            respBody.setMsg("服务器异常，请稍后再试");
            handleFailure(respBody);
            return;
        }
        // Exceptions thrown inside handleSuccess or handleFailure are only logged.
        try {
            dispatch(t, level);
        } catch (Exception ex)
        {
            Log.e("111", "onSuccess: "+ex );
        }

    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        try {
            // Cached replies skip the errorCode check and always go to handleSuccess.
            handleSuccess(response.body());
        } catch (Exception e) {
            Log.e("111", "onCacheSuccess: "+e );
        }

    }

    /**
     * 未指定类型时，取子类声明的泛型参数作为解析类型
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
        // Type lookup order: the Type passed to the constructor, then the Class, then the type
        // argument of the subclass (a subclass written without one, such as
        // PlanSubmitCallback extends JsonCallback, reads a BaseVo), cached in entityType.
        if (entityType == null) {
            if (entityClass != null) return new ResponseConverter<>(entityClass).convertResponse(response);
            else {
                Type superType = getClass().getGenericSuperclass();
                Type type = superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : BaseVo.class;
                entityType = type;
            }
        }
        return new ResponseConverter<T>(entityType).convertResponse(response);
    }

    /**
      * @Description 该方法是为当前实例指定类型
     * @param  type：该JsonCallback的泛型的class
     */
    public JsonCallback(Type type) {
        this.entityType = type;
    }

    public JsonCallback(Class<T> type) {
        this.entityClass = type;
    }

    public JsonCallback() {
    }

    /**
      * @Description 检测t的父类中是否有errorCode参数
     * @param  t 泛型对象
    * @return true：有参数 false：无参数
     */
    private boolean hasErrorCode(T t)
    {
        try{
            // Only the direct superclass is searched, because getDeclaredField ignores inherited
            // fields, so a field declared two levels up answers false here.
            Class<?> cls = t.getClass().getSuperclass();
            cls.getDeclaredField("errorCode");
            return true;
        } catch (NoSuchFieldException nsfe) {
            return false;
        }
    }

    /**
      * @Description 检测t的祖父类中是否有errorCode参数
     * @param  t 泛型对象
    * @return true：有参数 false：无参数
     */
    private boolean hasNestedErrorCode(T t)
    {
        try{
            Class<?> cls = t.getClass().getSuperclass();
            // When the parent is Object its superclass is null, so the call below throws a
            // NullPointerException, and the general catch turns it into false.
            if(cls==null) return false;
            cls.getSuperclass().getDeclaredField("errorCode");
            return true;
        } catch (NoSuchFieldException nsfe) {
            nsfe.printStackTrace();
            return false;
        } catch (Exception e) {
        }
        return false;
    }


    /**
      * @Description 获取当前对象某个属性（如：errorCode）的值
     * @param  t 泛型对象
	 * @param  level 0：当前对象 1：父对象 2：祖父对象
     */
    public int getErrorCode(T t,int level)
    {
        Class<?> cls=null;

        // Results: the getter's value when the field exists at the given level; for level 0, 0 if
        // T declares a code field instead; otherwise -1, which dispatch reports as a failure.
        cls=t.getClass();
        try {
            Field f=null;
            if(level==0)
            {
                f=cls.getDeclaredField("errorCode");
            }
            if(level==1)
            {
                cls = t.getClass().getSuperclass();
                f = cls.getDeclaredField("errorCode");
            }
            else if(level==2) {
                cls = t.getClass().getSuperclass().getSuperclass();
                f = cls.getDeclaredField("errorCode");
            }
            f.setAccessible(true);
            // The value comes from the public getter getErrorCode, not from the field, so the
            // declaring class needs that getter, and it must return an Integer for the int cast.
            String getName = f.getName();
            //获得和属性对应的getXXX()方法的名字
            String getMethodName = "get" + getName.replaceFirst(getName.substring(0,1), getName.substring(0,1).toUpperCase());
            //获得和属性对应的getXXX()方法
            Method getMethod = cls.getMethod(getMethodName);
            //调用原对象的getXXX()方法
            Object val = getMethod.invoke(t);
            return (int)val;
        }
        catch (Exception e)
        {
            Log.e("test", "JsonCallback,getId: 120:没有这个属性" + e.getMessage() );
            // cls is still T's own class at this point, so a body shaped like DataResponse, which
            // has code but no errorCode, counts as success.
            if(level==0)
            {
                //当前对象没有errorCode但有code字段时视为成功
                try {
                    cls.getDeclaredField("code");
                    return 0;
                } catch (NoSuchFieldException e1) {
                    e1.printStackTrace();
                }
            }
            return -1;
        }
    }


    /**
     * @Description 获取errorMsg参数
     * @param  t 泛型对象
     * @param  level 0：当前对象 1：父对象 2：祖父对象
     */
    public String getErrorMsg(T t,int level)
    {
        // Mirrors getErrorCode using the msg field and the getMsg getter; any failure yields a
        // fixed network-error message rather than null.
        try {
            Class<?> cls = t.getClass();
            Field f=null;
            if(level==0)
            {
                f=cls.getDeclaredField("msg");
            }
            if(level==1)
            {
                cls = t.getClass().getSuperclass();
                f = cls.getDeclaredField("msg");
            }
            else if(level==2) {
                cls = t.getClass().getSuperclass().getSuperclass();
                f = cls.getDeclaredField("msg");
            }

            f.setAccessible(true);
            String getName = f.getName();
            //获得和属性对应的getXXX()方法的名字
            String getMethodName = "get" + getName.replaceFirst(getName.substring(0, 1), getName.substring(0, 1).toUpperCase());
            //获得和属性对应的getXXX()方法
            Method getMethod = cls.getMethod(getMethodName);
            //调用原对象的getXXX()方法
            Object val = getMethod.invoke(t);
            return (String) val;
        }
        catch (Exception e)
        {
            Log.e("test", "JsonCallback,getId: 120:没有这个属性" );

            return "网络出错了！请稍后再试";
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        try
        {
            // Converter failures carry the reply's JSON as the exception message, which is read
            // back into a BaseVo here; if the message is missing or not JSON, GsonUtils returns
            // null and handleFailure may receive null.
            BaseVo respBody = GsonUtils.fromJson(response.getException().getMessage(), BaseVo.class);
            handleFailure(respBody);
        }
        catch (Exception e)
        {
            // Reached when there is no exception object or when handleFailure above throws; in the
            // second case handleFailure is called again, this time with a generic 500 body.
            BaseVo respBody = new BaseVo();
            respBody.setMsg("服务起异常请稍后再试");
            respBody.setErrorCode(500);
            handleFailure(respBody);
        }

    }

    public abstract void handleFailure(BaseVo respBody);

    public abstract void handleSuccess(T t);

    /**
      * @Description 派发错误码和错误信息
     * @param  t 泛型对象  level：当前对象级数  0：当前对象 1：父对象 2：祖父对象
     */
    private void dispatch(T t,int level)
    {
        // Example: errorCode 0 or 200 passes the body to handleSuccess, while 401 builds a BaseVo
        // carrying 401 and the body's msg and passes it to handleFailure.
        int errorCode = getErrorCode(t,level);

        if(errorCode==0 || errorCode==200)
        {
            handleSuccess(t);
            return;
        }

        BaseVo respBody = new BaseVo();
        respBody.setErrorCode(errorCode);
        String errMsg = getErrorMsg(t,level);
        respBody.setMsg(errMsg);

        handleFailure(respBody);

    }

}
