CREATE TABLE IF NOT EXISTS token (
    id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    access_token  VARCHAR(128) NOT NULL COMMENT '访问令牌',
    refresh_token VARCHAR(128) NOT NULL COMMENT '刷新令牌'
) COMMENT '闪送授权令牌';
