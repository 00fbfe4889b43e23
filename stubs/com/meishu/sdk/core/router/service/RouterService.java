// Stand-in for the com.meishu ad SDK's RouterService: the mark of a service the Router holds.
package com.meishu.sdk.core.router.service;

public interface RouterService {
}
