package com.cytedex.rest.domain.request;

/**
 * 请假申请 as FormDataApi.leave takes it; no caller fills it yet.
 */
public class LeaveRequest extends FormDataRequest {

}
