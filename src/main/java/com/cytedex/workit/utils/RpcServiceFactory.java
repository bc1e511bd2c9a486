/*
 * Builds a client-side proxy for an RPC interface over an HTTP POST client with 10-second connect
 * and read timeouts, pointed at rpcUrl after ServerAddress.of. The proxy is named by the
 * interface's annotation value and api type, or by its simple class name when either is absent;
 * any exception makes the result null.
 */
package com.cytedex.workit.utils;

import java.net.URL;

public class RpcServiceFactory {
	private final static int connectTimeout = 10000;
	private final static int readTimeout = 10000;
	static String rpcUrl = "http://203.0.113.10/icontact_web/rpc";
	//创建service

	public static <T> T createService(Class<T> classz) {
		T t = null;
		try {
			d.l.a.b_2 annotation = classz.getAnnotation(d.l.a.b_2.class);
			//客户端
			HttpPostClient client = new HttpPostClient(new URL(ServerAddress.of(rpcUrl)),
					connectTimeout, readTimeout);
			d.l.c.d_2 factory = new d.l.c.d_2(new d.l.d.b_2(), 3);
			//创建代理
			if (annotation == null || annotation.value() == null) {
				t = factory.a(client, classz.getSimpleName(), classz);
			} else {
				t = (T) factory.a(client, annotation.value(), annotation.api());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	public static void main(String[] args) {
	}
}
