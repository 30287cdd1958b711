/*
 * Two Retrofit JSON POSTs that share BranchesResponse as the reply type: one sends a patch request
 * to bank/branches-patch, the other sends a BranchesRequest to bank/near-branches.
 */
package co.dalvevel.izmb.service2;

import co.dalvevel.izmb.api.model.branch.BranchesPatchRequest;
import co.dalvevel.izmb.api.model.branch.BranchesRequest;
import co.dalvevel.izmb.api.model.branch.BranchesResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BranchApi {

    /**
     * Explicit Content-Type and Accept headers declare JSON in both directions for this call and
     * the next.
     */
    @POST("bank/branches-patch")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<BranchesResponse> patchBranches(
            @Body BranchesPatchRequest branchesPatchRequest
    );

    @POST("bank/near-branches")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Call<BranchesResponse> getNearBranches(
            @Body BranchesRequest branchesRequest
    );

}
