/*
 * Adds paging to BeanRequest as GET requests. Every request sends pageId and size first, then the
 * subclass's own fields. loadPage, loadFirstPage and loadNextPage set the page and start the
 * request.
 */
package com.dalnevik.scentlife.request;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;

import java.util.List;

/**
 * 带有列表功能的请求
 */
public abstract class BeanListRequest<T> extends BeanRequest<T> {

    protected int mPageId = 1;
    protected int mSize = 10;

    /**
     * No observers are passed, so results reach only observers registered some other way.
     */
    public BeanListRequest() {
        super(null, null, null);
    }

    public BeanListRequest(LoadObserver loadObserver, OnParseObserver<? super T> parseObserver, OnFailSessionObserver failObserver)
    {
        super(loadObserver, parseObserver, failObserver);
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("pageId", mPageId));
        params.add(new NameValueParams("size", mSize));
        addPageParams(params);
    }

    /**
     * Called after pageId and size have been added; subclasses append only their own query fields.
     */
    protected abstract void addPageParams(List<NameValueParams> params);

    @Override
    protected boolean isGet() {
        return true;
    }

    public void loadPage(int pageId) {
        this.mPageId = pageId;
        startRequest();
    }

    /**
     * The new size is kept, so later loadNextPage calls use it too.
     */
    public void loadPage(int pageId, int size) {
        this.mPageId = pageId;
        this.mSize = size;
        startRequest();
    }
    public void loadFirstPage() {
        loadPage(1);
    }

    /**
     * Moves one page on from the last requested page; after loadPage(3) this requests page 4.
     */
    public void loadNextPage() {
        loadPage(mPageId+1);
    }
}
